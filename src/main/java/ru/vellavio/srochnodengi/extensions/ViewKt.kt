package ru.vellavio.srochnodengi.extensions

import android.graphics.Canvas
import android.os.Build
import android.os.SystemClock
import android.text.StaticLayout
import android.view.DisplayCutout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import kotlin.math.roundToLong

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.toggleVisibility(isVisible: Boolean, hiddenVisibility: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else hiddenVisibility
}

fun View.toggleAvailability(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

fun View.disable() {
    isEnabled = false
}

fun View.bindClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Clicks that come sooner than debounceMs after the last accepted one are dropped.
 */
fun View.clickWithDebounce(debounceMs: Long = 600L, action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= debounceMs) {
            lastClickTime = now
            action()
        }
    }
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setTextOrHide(text: String?) {
    this.text = text
    toggleVisibility(!text.isNullOrEmpty())
}

fun EditText.textWithoutSpaces(): String = text.toString().replace(Regex("[ ()]"), "")

/**
 * Accepts both "," and "." as the decimal separator; a lone separator reads as 0.
 */
fun EditText.textForRequest(): Double = text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0

val CrystalSeekbar.roundValue: Double
    get() = selectedMinValue.toDouble().roundToLong().toDouble()

/**
 * Keeps the safe area of a display cutout free, now and whenever insets are applied again.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun View.padWithDisplayCutout() {
    fun padFor(cutout: DisplayCutout) =
        setPadding(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)

    rootWindowInsets?.displayCutout?.let { padFor(it) }
    setOnApplyWindowInsetsListener { _, insets ->
        insets.displayCutout?.let { padFor(it) }
        insets
    }
}

/**
 * Shows the dialog without bringing the system bars back: the window takes no focus while it is
 * shown, and gets the immersive flags first.
 */
fun AlertDialog.showImmersive() {
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    show()
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

/**
 * Draws the layout with its origin moved to (x, y).
 */
fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    canvas.save()
    canvas.translate(x, y)
    draw(canvas)
    canvas.restore()
}
