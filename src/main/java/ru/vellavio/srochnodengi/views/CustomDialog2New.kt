/*
 * Builds a titleless dialog with positive and negative buttons from a layout resource with a
 * transparent window background. The title is assigned directly with no hiding, while the body
 * goes through setTextOrHide. Both button handlers run the optional callback and then hide the
 * dialog, so a null callback still gives a button that just hides it.
 */
package ru.vellavio.srochnodengi.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.extensions.setTextOrHide

class CustomDialog2New(context: Context) : Dialog(context) {
    init {
        val window: Window? = window
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog_2_new)
        // The non-null assertion throws if the dialog has no window, and the transparent
        // background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.content).setTextOrHide(content)
    }

    fun setPositiveText(text: CharSequence) {
        findViewById<Button>(R.id.positive).text = text
    }

    fun setNegativeText(text: CharSequence) {
        findViewById<Button>(R.id.negative).text = text
    }

    fun setOnPositiveListener(okClick: (() -> Unit)?) {
        findViewById<Button>(R.id.positive).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                okClick?.invoke()
                hide()
            }
        })
    }

    fun setOnNegativeListener(okClick: (() -> Unit)?) {
        findViewById<Button>(R.id.negative).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                okClick?.invoke()
                hide()
            }
        })
    }
}
