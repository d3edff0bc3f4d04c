/*
 * Renders ordinary (non-prime) cards. CardItemVM items are bound through ItemCardBinding, and a
 * status badge is styled from the confirmation string. The row's menu icon opens a popup whose
 * choices call CardMenuListener with the card id. Items whose prime flag is true are left for
 * another delegate in the same manager.
 */
package ru.vellavio.srochnodengi.ui.adapter.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.databinding.ItemCardBinding

class CardsDelegate(
    private val context: Context,
    val cardMenuListener: CardsDelegate.CardMenuListener
) : AdapterDelegate<List<CardBaseVM>>() {


    override fun isForViewType(items: List<CardBaseVM>, position: Int): Boolean {
        // Both checks are needed. A CardItemVM with prime = true returns false here, so another
        // delegate must match it or the adapter's getItemViewType fails.
        return items[position] is CardItemVM && !(items[position] as CardItemVM).prime
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : ViewHolder(binding) {

        }
    }

    override fun onBindViewHolder(
        items: List<CardBaseVM>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val vm = items[position] as CardItemVM
        // Writes the adapter position into the view model at bind time. The value stays unchanged
        // until the row is bound again, so it can lag behind later list changes.
        vm.position = position
        (holder as ViewHolder).bind(vm)
        // A new PopupMenu is built on each tap. vm is captured from this bind, so the ids sent to
        // the listener belong to the card that was shown when the row was last bound.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivMenu).setOnClickListener { view ->
            val menu = PopupMenu(context, view)
            menu.inflate(R.menu.popup_menu)
            // MenuPopupHelper is used instead of menu.show() so that setForceShowIcon can display
            // the menu item icons.
            val menuHelper: MenuPopupHelper = MenuPopupHelper(context, menu.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
            // Attaching the listener after show still works, because a selection only comes from a
            // later user tap. Returning true marks every click as handled, including ids that
            // match neither branch.
            menu.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.deleteCard -> cardMenuListener.deleteCard(vm.id)
                    R.id.verifyCard -> cardMenuListener.verifyCard(vm.id)
                }
                true
            }
        }
    }

    open class ViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardItemVM) {
            // Sets the data-binding variable that fills the layout's bound views. tvStatus is then
            // styled by hand below.
            binding.card = item
            // Any other confirmation value, including null, clears the tvStatus text and
            // background. "new" and "processing" share the grey style and differ only in text.
            when (item.confirmation) {
                "confirmed" -> {
                    binding.tvStatus.text = "Подтверждена"
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorH2))
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_green)
                }
                "rejected" -> {
                    binding.tvStatus.text = "Отклонена"
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_red)
                }
                "new" -> {
                    binding.tvStatus.text = "Не подтверждена"
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorH2))
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_grey)
                }
                "processing" -> {
                    binding.tvStatus.text = "На проверке"
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorH2))
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_grey)
                }
                else -> {
                    binding.tvStatus.text = ""
                    binding.tvStatus.background = null
                }
            }
        }

    }

    /**
     * deleteCard and verifyCard are called from the popup above with the CardItemVM id.
     */
    interface CardMenuListener {
        fun setCardPrime(id: Int)
        fun deleteCard(id: Int)
        fun verifyCard(id: Int)
    }

}
