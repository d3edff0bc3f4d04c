/*
 * Draws text into a horizontal band of a banner bitmap, changing the bitmap in place. The band's
 * top and bottom are fractions of the bitmap height, and text wraps within 80% of its width.
 * drawTextOnBanner starts at 8 dp and steps up 1 dp at a time to the largest size whose wrapped
 * layout fits the band height. It draws at that size and returns it in pixels.
 * drawSizedTextOnBanner draws once at a size the caller supplies.
 */
package ru.vellavio.srochnodengi.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import ru.vellavio.srochnodengi.extensions.draw

object BannerUtils {
    /**
     * Fraction of the bitmap width that text wraps within, in both methods.
     */
    private const val safeWidthZone = 0.80F

    @SuppressLint("RtlHardcoded")
    fun drawTextOnBanner(
        displayDensity: Float,
        backgroundBitmap: Bitmap,
        text: String,
        textFont: Typeface,
        textColor: Int,
        y1Coefficient: Float,
        y2Coefficient: Float
    ): Float {
        // Example: a bitmap 1000 px tall and 500 px wide, with coefficients 0.1 and 0.3, gives a
        // band starting at y = 100 that is 200 px high, and a wrap width of 400 px.
        val bitmapY: Float = backgroundBitmap.height * y1Coefficient
        val paragraphHeight: Float = backgroundBitmap.height * y2Coefficient - bitmapY
        val paragraphWidth: Int = (backgroundBitmap.width * safeWidthZone).toInt()

        // The start size and every later step are scaled by density, so at density 2 the search
        // starts at 16 px and moves in 2 px steps.
        var textSize: Float = 8F * displayDensity

        // The canvas draws into the passed bitmap itself, and Android throws if that bitmap is
        // immutable.
        val canvas = Canvas(backgroundBitmap)

        val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            typeface = Typeface.create(textFont, Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
            this.textSize = textSize
        }

        var resultTextLayout: StaticLayout
        var textLayoutWidth: Int = 0

        // Grow the text size while the laid out text still fits into the paragraph height
        while (textLayoutWidth <= paragraphHeight) {
            resultTextLayout =
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, paragraphWidth).build()
            // The loop ends on the first layout taller than the paragraph height; the size is then
            // stepped back to the last one that fit. If y2Coefficient is below y1Coefficient, the
            // loop never runs and 8 dp is used.
            if (resultTextLayout.height <= paragraphHeight) {
                textSize += 1F * displayDensity
            } else {
                textSize -= 1F * displayDensity
            }
            textPaint.textSize = textSize
            // Holds the height of the layout just built, so the loop condition tests whether that
            // layout overflowed, not the size now set on the paint.
            textLayoutWidth = resultTextLayout.height
        }

        val widthCenter = (backgroundBitmap.width / 2).toFloat()
        val textHeightCenter = bitmapY

        // Rebuilt with the paint's final size, because the loop's last layout used the overflowing
        // size.
        val textLayout: StaticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, paragraphWidth).build()
        // The y passed is the band's top, bitmapY, and the x is the bitmap's horizontal centre.
        textLayout.draw(canvas, widthCenter, textHeightCenter)

        // The result is in pixels, with density already applied.
        return textSize
    }

    /**
     * Uses the same band top and 80% wrap width as drawTextOnBanner, but nothing is fitted to a
     * height, so only the top coefficient is needed.
     */
    @SuppressLint("RtlHardcoded")
    fun drawSizedTextOnBanner(
        backgroundBitmap: Bitmap,
        text: String,
        textFont: Typeface,
        textColor: Int,
        textSizeInDp: Float,
        y1Coefficient: Float
    ) {
        val bitmapY: Float = backgroundBitmap.height * y1Coefficient
        val paragraphWidth: Int = (backgroundBitmap.width * safeWidthZone).toInt()

        val canvas = Canvas(backgroundBitmap)

        val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            typeface = Typeface.create(textFont, Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
            // Unlike in drawTextOnBanner, no density factor is applied to this value here.
            textSize = textSizeInDp
        }

        val widthCenter = (backgroundBitmap.width / 2).toFloat()
        val textHeightCenter = bitmapY

        val textLayout: StaticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, paragraphWidth).build()
        textLayout.draw(canvas, widthCenter, textHeightCenter)
    }
}
