// Replacement for ru.autohelp.utils (not served): the members this app calls.
package ru.autohelp.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan(private val normalTextColor: Int, private val pressedTextColor: Int) : ClickableSpan() {
    var pressed = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (pressed) pressedTextColor else normalTextColor
        ds.isUnderlineText = false
    }
}
