/*
 * Shows an add-card tile for SelectCardAddVM entries and reports taps on it through
 * openAddCardListener. The tile is a plain inflated layout inside an anonymous ViewHolder with no
 * fields, so binding only wires up the click.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcardhorizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardAddVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM

class SelectCardsAddDelegate(val listener: openAddCardListener) :
    AdapterDelegate<List<SelectCardBaseVM>>() {

    override fun isForViewType(
        items: List<SelectCardBaseVM>,
        position: Int
    ): Boolean {
        return items[position] is SelectCardAddVM
    }

    /**
     * Inflating with attachToRoot set to false leaves it to the RecyclerView to attach the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_add_card_h, parent, false
            )
        ) {

        }

    }

    override fun onBindViewHolder(
        items: List<SelectCardBaseVM>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Every bind replaces the old listener with a new one, and the callback takes no position,
        // so every add tile triggers the same action.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.openAddCardScreen()
            }
        })

    }

    interface openAddCardListener {
        fun openAddCardScreen()
    }


}
