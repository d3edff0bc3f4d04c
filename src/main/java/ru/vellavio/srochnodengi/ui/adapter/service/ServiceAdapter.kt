/*
 * Drives a list of mixed title and service rows by delegating to an AdapterDelegatesManager that
 * holds TitleDelegate and ServiceDelegate. Both click lambdas go to ServiceDelegate. update swaps
 * in a new list and redraws every row.
 */
package ru.vellavio.srochnodengi.ui.adapter.service

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import ru.vellavio.srochnodengi.ui.adapter.TitleDelegate

class ServiceAdapter(
    private var items: List<Any>,
    selectOptionClick: (ServiceDelegate.OptionItem) -> Unit,
    serviceNameClick: (ServiceDelegate.OptionItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegatesManager = AdapterDelegatesManager<List<Any>>()
        .addDelegate(TitleDelegate())
        .addDelegate(ServiceDelegate(serviceNameClick, selectOptionClick))

    fun update(list: MutableList<Any>) {
        // The passed list is kept as it is, not copied, so changing it later without calling
        // update again leaves the adapter out of step.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemCount() = items.size
}
