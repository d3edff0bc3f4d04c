/*
 * Feeds a horizontal card picker to a RecyclerView by passing every adapter call to an
 * AdapterDelegatesManager. Non-prime CardItemVM entries go to SelectCardDelegate and
 * SelectCardAddVM entries go to SelectCardsAddDelegate, and each delegate gets its own listener.
 * The items list is fixed when the adapter is built, so this adapter cannot change what is shown.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcardhorizontal

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM

class SelectCardAdaper(
    private val items: List<SelectCardBaseVM>,
    private val listener: SelectCardDelegate.ClickListener,
    val buttonListener: CheckSelectedItemListener,
    val listenerAddCard: SelectCardsAddDelegate.openAddCardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegatesManager = AdapterDelegatesManager<List<SelectCardBaseVM>>()


    /**
     * View type numbers follow the order in which delegates are added, so card rows get the first
     * type and the add-card tile gets the second.
     */
    init {
        delegatesManager.addDelegate(SelectCardDelegate(listener))
            .addDelegate(SelectCardsAddDelegate(listenerAddCard))
    }


    interface CheckSelectedItemListener {
        fun changeButton(flag: Boolean)
    }


    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemCount() = items.size

}
