/*
 * Shows a list of card view models in a RecyclerView by passing every adapter call to an
 * AdapterDelegatesManager. For each position, the manager picks the first registered delegate
 * whose isForViewType accepts the item. CardsDelegate takes ordinary cards and CardsAddDelegate
 * takes the add-card entry. CardsMainDelegate receives the same menu listener plus flag.
 */
package ru.vellavio.srochnodengi.ui.adapter.cards

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM

class CardsAdapter(
    context: Context,
    private val items: List<CardBaseVM>,
    listener: CardsAddDelegate.AddCardListener,
    cardMenuListener: CardsDelegate.CardMenuListener,
    val flag: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The three delegates are registered once, in init. The manager numbers view types by
     * registration order, so the order of the addDelegate calls fixes the type ids.
     */
    private var delegatesManager: AdapterDelegatesManager<List<CardBaseVM>> =
            AdapterDelegatesManager()

    init {
        delegatesManager.addDelegate(
            CardsDelegate(
                context,
                cardMenuListener
            )
        )
        delegatesManager.addDelegate(
            CardsAddDelegate(
                listener
            )
        )
        delegatesManager.addDelegate(
            CardsMainDelegate(
                context,
                cardMenuListener,
                flag
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // If no delegate accepts an item, this call throws. Every item type that can appear in
        // items therefore needs a registered delegate.
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
