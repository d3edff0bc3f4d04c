/*
 * Phone-number login screen: the input is masked as a +7 number, and the auth button is enabled
 * only once ten digits have been entered. A click passes the field text to AuthorizationPresenter,
 * which Moxy creates through providePresenter using the injected router. The presenter drives the
 * screen back through showProgress and showMessage. Each time the fragment stops, the keyboard is
 * hidden.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.BuildConfig
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.textWithoutSpaces
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_authorization)
class AuthorizationFragment : BaseFragment(), AuthorizationView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter : AuthorizationPresenter

    /**
     * Reads mainRouter, so it only works after App.appComponent.inject(this) has run in onCreate.
     */
    @ProvidePresenter
    internal fun providePresenter() = AuthorizationPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the base class may create the presenter
        // there, and providePresenter needs mainRouter already set.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // Hide the keyboard, falling back to a throwaway view when nothing has focus
        val view: View? = if (requireActivity().currentFocus == null) View(this.activity)
        else requireActivity().currentFocus
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0);
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle)?.apply {
            text = getString(R.string.auth)
        }
        view.findViewById<TextView>(R.id.toolbarTitle)?.apply { setSpannableFactory(object : Spannable.Factory() {
        }) }
        // Starts disabled; the mask listener in initPhoneListener enables it once enough digits
        // are typed.
        view.findViewById<RelativeLayout>(R.id.action_auth)?.apply {
            isEnabled = false
        }
        initPhoneListener(view)

        view.findViewById<RelativeLayout>(R.id.action_auth)?.apply {
            setOnClickListener {
                // Sends the field's visible, mask-formatted text with spaces removed, not the bare
                // digits the mask extracts.
                presenter.sendPhone(view.findViewById<EditText>(R.id.phoneInput).textWithoutSpaces())
            }
        }

        // Debug builds start with a test phone number filled in
        if (BuildConfig.BUILD_TYPE == "debug") {
            view.findViewById<EditText>(R.id.phoneInput).setText("+79000000000")
            // Set explicitly after setText, giving the same enabled state the mask listener
            // reaches for a full number.
            view.findViewById<RelativeLayout>(R.id.action_auth).apply {
                isEnabled = true
            }
        }

    }

    fun initPhoneListener(view: View) {
        val editText = view.findViewById<EditText>(R.id.phoneInput)
        // The bracketed slots hold the ten digits the user types; the +7 prefix, parentheses and
        // spaces are fixed characters the mask inserts itself.
        val mask = "+7 ([000]) [000] [00] [00]"
        val listener = object : MaskedTextChangedListener.ValueListener {
            // extractedValue holds only the slot digits: typing 900123456 gives length 9 and keeps
            // the button disabled, and one more digit reaches 10 and enables it.
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                this@AuthorizationFragment.view!!.findViewById<RelativeLayout>(R.id.action_auth)?.apply {
                    isEnabled = extractedValue.length >= 10
                }
            }
        }
        val maskListener = MaskedTextChangedListener(mask, true, editText, null, listener)

        // This one listener both formats the text as it is typed and reports each change to the
        // value listener above.
        view.findViewById<EditText>(R.id.phoneInput).addTextChangedListener(maskListener)
    }


    override fun showMessage(message: String, title: String) {
        // Posted to the UI thread, so the presenter's result callbacks can call this from any
        // thread.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        // Needs the fragment's view to exist; GONE rather than INVISIBLE, so the hidden bar takes
        // up no layout space.
        view!!.findViewById<ProgressBar>(R.id.progressBar).apply {
            visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val TAG: String = AuthorizationFragment::class.java.canonicalName!!
        /**
         * Built by reflection with an empty arguments bundle; TAG gives callers a stable name for
         * the fragment.
         */
        fun newInstance(): AuthorizationFragment = AuthorizationFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}
