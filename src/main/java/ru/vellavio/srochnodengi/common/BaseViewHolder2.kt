/*
 * Holder in which bind cannot be overridden: it always stores the item in model before calling
 * bindView, so subclasses override bindView and can rely on model being set. The context comes
 * from the item view, which satisfies ContextAware.
 */
package ru.vellavio.srochnodengi.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.vellavio.srochnodengi.extensions.ContextAware

abstract class BaseViewHolder2<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView),
    ContextAware {
    override val context: Context
        get() = itemView.context

    lateinit var model: T

    fun bind(item: T) {
        model = item
        bindView(item)
    }

    open fun bindView(item: T) {
    }

    /**
     * The inflater is looked up from the view's context on every access.
     */
    val layoutInflater get() = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
