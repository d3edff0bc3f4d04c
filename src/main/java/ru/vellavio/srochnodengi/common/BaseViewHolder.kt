/*
 * Minimal RecyclerView holder that keeps the last bound item in model. Overrides of bind must call
 * super, or reading model throws UninitializedPropertyAccessException.
 */
package ru.vellavio.srochnodengi.common

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var model: T

    val context: Context get() = itemView.context

    open fun bind(item: T) {
        model = item
    }
}
