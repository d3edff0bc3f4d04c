/*
 * Builds and binds the row for an ordinary card, that is a CardItemVM whose prime flag is false.
 * Each holder gets the shared ClickListener through its binding when it is created. bind then sets
 * the card on the binding and fills the status badge from the card's confirmation string. Prime
 * cards go to SelectCardMainDelegate instead, so between the two delegates every CardItemVM has
 * exactly one.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.jetbrains.anko.textColor
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.databinding.ItemSelectCardBinding

class SelectCardDelegate(private val listener: ClickListener) : AdapterDelegate<List<SelectCardBaseVM>>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val mBinding = ItemSelectCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once per created holder, not on each bind, because it does not
        // depend on the row.
        mBinding.listener = listener

        val viewHolder = object : ViewHolder(mBinding) {}
        return viewHolder

    }

    override fun isForViewType(items: List<SelectCardBaseVM>, position: Int): Boolean {
        // This mirrors the check in SelectCardMainDelegate: the prime flag alone decides which of
        // the two layouts a card uses.
        return items[position] is CardItemVM && !(items[position] as CardItemVM).prime
    }

    override fun onBindViewHolder(
            items: List<SelectCardBaseVM>,
            position: Int,
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val item = items[position] as CardItemVM
        // The position is written onto the model on every bind. After items move, the model holds
        // the index it was last shown at, not the one it was first shown at.
        item.position = position
        (holder as ViewHolder).bind(item)
    }

    open class ViewHolder(val binding: ItemSelectCardBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardItemVM) {
            binding.card = item

            // Any other confirmation value clears the badge, so it does not keep the text and
            // colours of the card this holder showed before.
            when (item.confirmation) {
                "confirmed" -> {
                    binding.tvStatus.setText("Подтверждена")
                    binding.tvStatus.textColor = ContextCompat.getColor(binding.root.context, R.color.colorH2)
                    binding.tvStatus.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_green))
                }
                "rejected" -> {
                    binding.tvStatus.setText("Отклонена")
                    binding.tvStatus.textColor = ContextCompat.getColor(binding.root.context, R.color.red)
                    binding.tvStatus.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_red))
                }
                "new" -> {
                    // New and processing share the same colour and grey background and differ only
                    // in their text.
                    binding.tvStatus.setText("Не подтверждена")
                    binding.tvStatus.textColor = ContextCompat.getColor(binding.root.context, R.color.colorH2)
                    binding.tvStatus.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_grey))
                }
                "processing" -> {
                    binding.tvStatus.setText("На проверке")
                    binding.tvStatus.textColor = ContextCompat.getColor(binding.root.context, R.color.colorH2)
                    binding.tvStatus.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_ctatus_grey))
                }
                else -> {
                    binding.tvStatus.setText("")
                    binding.tvStatus.textColor = ContextCompat.getColor(binding.root.context, R.color.colorH2)
                    binding.tvStatus.setBackground(null)
                }
            }
        }
    }

    /**
     * This delegate and SelectCardMainDelegate share this interface, and the adapter gives both
     * the same instance.
     */
    interface ClickListener {
        fun onItemClick(position: Int)
    }


}
