/*
 * Builds delegates that read activity intent extras or fragment arguments on first access, plus a
 * direct Bundle lookup; each falls back to the default when the key is missing or null, and throws
 * ClassCastException when the type differs.
 */
package ru.vellavio.srochnodengi.extensions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> extra(key: String, default: T? = null): ReadWriteProperty<Activity, T?> =
    BundleExtractorDelegate { thisRef: Activity ->
        val value = thisRef.intent?.extras?.get(key) ?: default
        // The check value is T? accepts null, so extra yields null when the key is absent and no
        // default is given.
        if (value is T?) value else throw ClassCastException("Property $key has different class type")
    }

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> argument(key: String, default: T? = null): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(key) ?: default
        if (value is T?) value as T else throw ClassCastException("Property $key has different class type")
    }

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Bundle?.extractFromBundle(key: String, default: T? = null): T? {
    // A null Bundle goes straight to the default.
    val value = this?.get(key) ?: default
    return if (value is T?) value else throw ClassCastException("Property $key has different class type")
}
