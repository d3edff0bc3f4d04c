/*
 * Shows service options in a RecyclerView by handing view creation and binding to an
 * AdapterDelegatesManager that has one ServiceOptionDelegate registered. The item count comes from
 * the held list, and update swaps that list wholesale and redraws every row.
 */
package ru.vellavio.srochnodengi.ui.adapter.serviceoptions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionDelegate.OptionToChooseItem

class ServiceOptionAdapter(
        private var items: List<Any>,
        optionSelect: (OptionToChooseItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegatesManager = AdapterDelegatesManager<List<Any>>()

    init {
        // The click callback is passed through to the delegate, which calls it with the tapped
        // row's item.
        delegatesManager.addDelegate(ServiceOptionDelegate(optionSelect))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegatesManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    /**
     * Replaces the list reference and redraws all rows without diffing, so a change made inside an
     * item, such as a flipped isSelected, shows only after a call like this.
     */
    fun update(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
