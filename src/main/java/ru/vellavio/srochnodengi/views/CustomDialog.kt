/*
 * Builds a titleless dialog from a layout resource with a transparent window background, then lets
 * callers fill in the title, body and OK button label. Each setter looks up its view in the
 * inflated content every time it runs, so the setters work any time after construction. The OK
 * handler runs the optional callback and then hides the dialog.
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
import ru.vellavio.srochnodengi.extensions.toggleVisibility

class CustomDialog(context: Context) : Dialog(context) {
    init {
        val window: Window? = window
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.title).toggleVisibility(!title.isNullOrEmpty())
        findViewById<TextView>(R.id.title).text = title
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.content).setTextOrHide(content)
    }

    fun setOkText(text: CharSequence) {
        findViewById<Button>(R.id.ok).text = text
    }

    fun setOnHideListener(okClick: (() -> Unit)?) {
        findViewById<Button>(R.id.ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                okClick?.invoke()
                hide()
            }
        })
    }
}
