/*
 * Base for Moxy activities that fulfils BaseView: showMessage opens a simple OK dialog from
 * DialogUtils, and closeKeyboard hides the soft keyboard.
 */
package ru.vellavio.srochnodengi.common

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.arellomobile.mvp.MvpAppCompatActivity

import ru.vellavio.srochnodengi.utils.DialogUtils

abstract class BaseMvpActivity : MvpAppCompatActivity(), BaseView {

    override fun showMessage(message: String, title: String) {
        DialogUtils.createSimpleOkErrorDialog(this, title, message).show()
    }

    override fun closeKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        currentFocus?.let { currentFocusView ->
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
    }
}
