/*
 * Shows a list of AdditionalItem rows through an AdapterDelegatesManager that holds a single
 * AdditionalDelegate, forwarding view type, creation and binding to it. The list can be read from
 * outside but can only be replaced through update.
 */
package ru.vellavio.srochnodengi.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * items holds the user's ticks, as the checkboxes write them into each AdditionalItem.
 */
class AdditionalsAdapter(
        items: List<AdditionalDelegate.AdditionalItem>,
        onDoc: (Pair<String, String>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only by update, so a caller reading it gets the list currently drawn.
     */
    var items: List<AdditionalDelegate.AdditionalItem> = items
        private set

    private val delegatesManager = AdapterDelegatesManager<List<AdditionalDelegate.AdditionalItem>>()
            .addDelegate(AdditionalDelegate(onDoc))

    /**
     * Swaps in the new list reference and redraws every row with no diff; ticks live in the item
     * objects, so they carry over only if the new list holds the same objects.
     */
    fun update(list: List<AdditionalDelegate.AdditionalItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemCount(): Int = items.size
}
