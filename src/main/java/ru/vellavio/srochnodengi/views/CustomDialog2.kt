/*
 * Shows a titleless two-button dialog from its own layout, with the title, body and both button
 * labels set after construction. Click listeners are handed straight to the buttons, so the dialog
 * stays visible after a click unless the listener closes it.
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

class CustomDialog2 (context: Context) : Dialog(context) {
    init {
        val window: Window? = window
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_dialog2)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setTitle(title: CharSequence?) {
        // The safe call passes a null title to setTextOrHide as null rather than as the text
        // "null".
        findViewById<TextView>(R.id.tv_title).setTextOrHide(title?.toString())
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.content).setTextOrHide(content)
    }

    fun setOkText(text: CharSequence) {
        findViewById<Button>(R.id.ok).text = text
    }

    fun setCancelText(text: CharSequence) {
        findViewById<Button>(R.id.cancel).text = text
    }

    fun setOkClickListener(l: View.OnClickListener) {
        findViewById<Button>(R.id.ok).setOnClickListener(l)
    }

    fun setCancelClickListener(l: View.OnClickListener) {
        findViewById<Button>(R.id.cancel).setOnClickListener(l)
    }
}
