/*
 * Hides the status and navigation bars of an activity, using WindowInsetsController on API 30 and
 * above and the system UI visibility flags below that.
 */
package ru.vellavio.srochnodengi.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

fun Activity.hideSystemUI() {
    if (Build.VERSION.SDK_INT >= 30) {
        window.apply {
            // When insetsController is null this branch does nothing and the bars stay visible.
            insetsController?.let {
                // A swipe from the screen edge shows the bars for a moment, and then they hide
                // again by themselves.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        }
    } else {
        window.apply {
            // IMMERSIVE_STICKY shows the bars only briefly after a swipe, matching the API 30 behaviour.
            val uiOptions = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
            decorView.systemUiVisibility = uiOptions
            // Makes the navigation bar translucent so content stays visible behind it when it
            // briefly reappears.
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
