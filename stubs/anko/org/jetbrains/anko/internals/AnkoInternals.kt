// Replacement for Anko 0.10 (not served): the four symbols this app calls.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import org.jetbrains.anko.bundleOf

object AnkoInternals {
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(ctx, clazz).apply { if (params.isNotEmpty()) putExtras(bundleOf(*params)) }
}
