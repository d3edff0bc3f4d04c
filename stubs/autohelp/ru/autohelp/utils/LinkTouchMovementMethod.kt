// Replacement for ru.autohelp.utils (not served): the members this app calls.
package ru.autohelp.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {
    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val span = when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> spanAt(widget, buffer, event)
            else -> null
        }
        if (span !== pressedSpan) {
            pressedSpan?.pressed = false
            span?.pressed = true
            pressedSpan = span
            widget.invalidate()
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): TouchableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }
}
