/*
 * Shows a list of TermsModel rows through an AdapterDelegatesManager holding one TermsDelegate.
 * View types, view creation and binding are all asked of the manager, and update replaces the
 * whole list and redraws it.
 */
package ru.vellavio.srochnodengi.ui.adapters.terms

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class TermsAdapter(private var items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var delegatesManager = AdapterDelegatesManager<List<Any>>()

    init {
        delegatesManager.addDelegate(TermsDelegate())
    }

    /**
     * The manager returns the view type of the delegate whose isForViewType accepts this item, and
     * onCreateViewHolder routes that type back to the same delegate.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    fun update(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemCount(): Int = items.size
}
