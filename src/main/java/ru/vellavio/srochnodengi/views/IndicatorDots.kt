/*
 * Row of PIN indicator dots, built from plain views with oval backgrounds. updateDot, setError and
 * disableError each change one piece of state and then repaint every dot. Because of this, the
 * entered length and the error flag can be set in any order, and the last repaint shows both.
 */
package ru.vellavio.srochnodengi.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Four PIN dots: the first `length` are filled; setError paints them all red until disableError.
 */
class IndicatorDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var length = 0
    private var error = false

    init {
        orientation = HORIZONTAL
        // Dot size is 14 dp converted to pixels and truncated. At density 2.0 each dot is 28 px,
        // with 14 px margins on the left and right.
        val size = (14 * resources.displayMetrics.density).toInt()
        repeat(PIN_LENGTH) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        paint()
    }

    fun updateDot(length: Int) {
        this.length = length
        paint()
    }

    fun setError() {
        error = true
        paint()
    }

    fun disableError() {
        error = false
        paint()
    }

    private fun paint() {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The error colour wins over fill. A length above the dot count fills every dot,
                // and zero or a negative length fills none.
                setColor(when {
                    error -> COLOR_ERROR
                    i < length -> COLOR_FILLED
                    else -> COLOR_EMPTY
                })
            }
        }
    }

    companion object {
        private const val PIN_LENGTH = 4
        private val COLOR_EMPTY = Color.rgb(208, 208, 216)
        private val COLOR_FILLED = Color.rgb(36, 36, 79)
        private val COLOR_ERROR = Color.rgb(229, 57, 53)
    }
}
