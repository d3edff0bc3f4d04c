/*
 * Renders the add-card entry of the cards list. It claims positions holding a CardNewItemVM,
 * inflates item_add_card into a bare holder with no bound data, and reports taps through
 * AddCardListener.
 */
package ru.vellavio.srochnodengi.ui.adapter.cards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.common.adaptermodel.CardNewItemVM

class CardsAddDelegate(private val listener: AddCardListener) : AdapterDelegate<List<CardBaseVM>>() {

    override fun isForViewType(items: List<CardBaseVM>, position: Int): Boolean {
        return items[position] is CardNewItemVM
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_card, parent, false)
        ) {

        }
    }

    override fun onBindViewHolder(
        items: List<CardBaseVM>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The click listener is set again on every bind and replaces the previous one. A recycled
        // row therefore triggers only one onAddCard per tap.
        holder.itemView.setOnClickListener {
            listener.onAddCard()
        }
    }

    interface AddCardListener {
        fun onAddCard()
    }

}
