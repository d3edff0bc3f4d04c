/*
 * Builds a titleless single-button dialog from a layout resource, setting only the body text, the
 * OK label and a click listener. That listener is handed straight to the button, so closing the
 * dialog after a click is up to the listener.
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

class CustomDialog3(context: Context) : Dialog(context) {
    init {
        val window: Window? = window
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog3)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Empty, so any title passed in is ignored and no view is touched.
     */
    override fun setTitle(title: CharSequence?) {}

    fun setContent(content: String) {
        findViewById<TextView>(R.id.content).setTextOrHide(content)
    }

    fun setOkText(text: CharSequence) {
        findViewById<Button>(R.id.ok).text = text
    }

    fun setOkClickListener(l: View.OnClickListener) {
        findViewById<Button>(R.id.ok).setOnClickListener(l)
    }
}
