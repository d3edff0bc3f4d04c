/*
 * Contract for types exposing an Android Context through a context property.
 */
package ru.vellavio.srochnodengi.extensions

import android.content.Context

interface ContextAware {
    val context: Context
}
