/*
 * Supplies the row for a SelectCardAddVM entry, whose content comes wholly from the item_add_card
 * layout. A tap on the row asks the listener to open the screen for adding a card.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardAddVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM

class SelectCardsAddDelegate(val listener: openAddCardListener) : AdapterDelegate<List<SelectCardBaseVM>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_card, parent, false)) {}
    }

    override fun isForViewType(items: List<SelectCardBaseVM>, position: Int): Boolean {
        return items[position] is SelectCardAddVM
    }

    override fun onBindViewHolder(items: List<SelectCardBaseVM>, position: Int, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, payloads: List<Any>) {
        // The click handler is set on each bind and replaces the one from any earlier bind, so a
        // recycled holder always calls this delegate's listener.
        holder.itemView.setOnClickListener { listener.openAddCardScreen() }
    }

    interface openAddCardListener{
        fun openAddCardScreen()
    }
}
