/*
 * Backs a RecyclerView list of card choices and hands view creation and binding for each row to
 * the delegate whose isForViewType claims that item. It also tracks selection. update toggles one
 * CardItemVM and clears the rest, stateButton tells buttonListener whether any card is selected,
 * and getIdCheckCard reads back the chosen card. All three scans over items start at index 1, so
 * an item at index 0 is never selected, counted or returned.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate

class SelectCardAdaper(items: List<SelectCardBaseVM>, private val listener: SelectCardDelegate.ClickListener, val buttonListener: CheckSelectedItemListener, val listenerAddCard: SelectCardsAddDelegate.openAddCardListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: List<SelectCardBaseVM>
    private var delegatesManager = AdapterDelegatesManager<List<SelectCardBaseVM>>()

    init {
        this.items = items

        delegatesManager
                .addDelegate(SelectCardDelegate(listener))
                .addDelegate(SelectCardsAddDelegate(listenerAddCard))
                .addDelegate(SelectCardMainDelegate(listener))
                .addDelegate(EmailInputDelegate())
    }


    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The tapped card is toggled rather than set, so a second tap on the selected card clears it.
     * After the loop at most one card from index 1 on is selected. Example: with card 2 selected,
     * update(3) clears 2 and selects 3, and a second update(3) leaves none selected.
     */
    fun update(position: Int) {
        for (i in 1 until items.count()) {
            if (items[i] is CardItemVM) {
                if (i != position) {
                    (items[i] as CardItemVM).select = false
                }
                else {
                    (items[i] as CardItemVM).select = !(items[i] as CardItemVM).select
                }
            }
        }
        stateButton()
        // A full refresh is used because the selection of any row may have changed.
        notifyDataSetChanged()
    }

    fun stateButton() {
        var state = false
        for (i in 1 until items.count()) {
            if (items[i] is CardItemVM) {
                if ((items[i] as CardItemVM).select) {
                    state = true
                }
            }
        }
        buttonListener.changeButton(state)
    }

    /**
     * Returns the id of the last selected card found, paired with true when instalments are not
     * available for it. With no card selected the result is Pair(0, false).
     */
    fun getIdCheckCard(): Pair<Int,Boolean> {
        var id: Int = 0
        var state : Boolean = false
        for (i in 1 until items.count()) {
            if (items[i] is CardItemVM) {
                if ((items[i] as CardItemVM).select) {
                    id = (items[i] as CardItemVM).id
                    state = !(items[i] as CardItemVM).isInstallmentAvailable
                }
            }
        }
        return Pair(id, state)
    }

    interface CheckSelectedItemListener{
        fun changeButton(flag: Boolean)
    }



}
