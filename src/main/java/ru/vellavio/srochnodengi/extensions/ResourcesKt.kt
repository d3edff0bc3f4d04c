package ru.vellavio.srochnodengi.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Looks a resource up by its id, e.g. getColors()[R.color.colorWhite].
 */
fun interface ResourceGetter<T> {
    operator fun get(id: Int): T
}

fun Fragment.getColors() = ResourceGetter { ContextCompat.getColor(requireContext(), it) }

fun Fragment.getStrings() = ResourceGetter { getString(it) }

fun getDrawables(context: Context) = ResourceGetter<Drawable?> { ContextCompat.getDrawable(context, it) }

/**
 * Uses the system density, so no Context is needed.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
