/*
 * Property delegate that computes its value from the owning object on the first read and caches
 * it; a prior assignment replaces the cache, so the initializer never runs.
 */
package ru.vellavio.srochnodengi.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(
    private val initializer: (R) -> T
) : ReadWriteProperty<R, T> {

    /**
     * Sentinel distinct from null, so a null result is cached and not recomputed.
     */
    private object Empty

    private var value: Any? = Empty

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == Empty) {
            value = initializer(thisRef)
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
