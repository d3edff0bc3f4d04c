/*
 * A RecyclerView adapter built through a small DSL where each delegate block registers one
 * AdapterDelegate, and build appends the load-more footer delegate after them. setDataImproved and
 * toggleLoadMore both rebuild items, the list the RecyclerView actually sees, from the current
 * data plus an optional footer, then redraw. Either call can come first, because each keeps the
 * state set by the other.
 */
package ru.vellavio.srochnodengi.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * Delegates get one item at a time, not the whole list, and the load-more footer follows the data
 * while it is shown.
 */
class BaseLoadMoreDelegateAdapter<T : Any> private constructor(
    private val delegatesManager: AdapterDelegatesManager<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        fun <T : Any> create(init: Builder<T>.() -> Unit): BaseLoadMoreDelegateAdapter<T> =
            Builder<T>().apply(init).build()
    }

    class Builder<T : Any> {
        private val delegatesManager = AdapterDelegatesManager<Any>()

        fun delegate(block: () -> AdapterDelegate<Any>) {
            delegatesManager.addDelegate(block())
        }

        /**
         * addDelegate returns the manager itself, so the footer delegate lands after every user
         * delegate and that same manager goes into the adapter.
         */
        fun build(): BaseLoadMoreDelegateAdapter<T> =
            BaseLoadMoreDelegateAdapter(delegatesManager.addDelegate(LoadMoreFooterDelegate()))
    }

    private var data: List<T> = emptyList()
    private var isLoadMoreShown = false
    private var items: List<Any> = emptyList()

    fun toggleLoadMore(show: Boolean) {
        isLoadMoreShown = show
        updateItems()
    }

    fun setDataImproved(data: List<T>) {
        this.data = data
        updateItems()
    }

    private fun updateItems() {
        // Example: three data items with the footer shown give four items, with the footer at
        // position 3 and getItemCount returning 4.
        items = if (isLoadMoreShown) data + LoadMoreFooterDelegate.Model() else data
        // Every row is rebound, with no item animations.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items[position], position, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
