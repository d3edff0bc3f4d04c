/*
 * Renders a card row for prime CardItemVM items in a delegate-based RecyclerView list and opens a
 * popup menu from each card's menu icon. Binding writes the item into the data-binding layout and
 * records its position on the model. Menu choices go to CardMenuListener with the card id, and
 * flag decides whether the delete entry is enabled.
 */
package ru.vellavio.srochnodengi.ui.adapter.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.databinding.ItemMainCardBinding

class CardsMainDelegate(
    private val context: Context,
    val cardMenuListener: CardsDelegate.CardMenuListener,
    val flag:Boolean
) : AdapterDelegate<List<CardBaseVM>>() {


    /**
     * Only items that are CardItemVM and have prime set match, so non-prime cards must be handled
     * by some other delegate.
     */
    override fun isForViewType(items: List<CardBaseVM>, position: Int): Boolean {
        val item = items[position]
        return item is CardItemVM && item.prime
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemMainCardBinding.inflate(inflater, parent, false)

        // ViewHolder is declared open so that an anonymous subclass can be returned here.
        return object : ViewHolder(binding) {}
    }

    override fun onBindViewHolder(
        items: List<CardBaseVM>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {

        val card = items[position] as CardItemVM
        // The row position is written back into the model on every bind, so it reflects the most
        // recent bind rather than the list order when the row was created.
        card.position= position

        (holder as ViewHolder).bind(card)

        // A fresh PopupMenu is built on every click, and it captures the card this row was bound
        // to.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivMenu).setOnClickListener { v ->
            val popup = PopupMenu(context, v)
            popup.inflate(R.menu.popup_menu_main)

            // shown through MenuPopupHelper so the menu icons are displayed
            MenuPopupHelper(context, popup.menu as MenuBuilder, v).apply {
                setForceShowIcon(true)
                show()
            }

            // Returning true marks every click as handled, including ids matched by neither
            // branch.
            popup.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.deleteCard ->
                        cardMenuListener.deleteCard(card.id)
                    R.id.verifyCard ->
                        cardMenuListener.verifyCard(card.id)

                }
                true
            }
            val delete = popup.menu.findItem(R.id.deleteCard)
            // With flag false, the delete entry stays visible but cannot be chosen.
            delete.isEnabled=flag
        }
    }

    open class ViewHolder(val binding:ItemMainCardBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(item: CardItemVM){
            binding.card=item
        }

    }
}
