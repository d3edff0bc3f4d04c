/*
 * Builds and binds the row for a prime card, the kind of CardItemVM that SelectCardDelegate
 * rejects. It works like that delegate: each holder gets the shared
 * SelectCardDelegate.ClickListener when it is created and the card when it is bound. Here bind
 * sets nothing beyond the card itself.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.databinding.ItemSelectCardMainBinding

class SelectCardMainDelegate(private val listener: SelectCardDelegate.ClickListener) : AdapterDelegate<List<SelectCardBaseVM>>() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val mBinding = ItemSelectCardMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener type comes from SelectCardDelegate, not from the ClickListener declared in
        // this class.
        mBinding.listener = listener

        val viewHolder = object : ViewHolder(mBinding) {}
        return viewHolder

    }

    override fun isForViewType(items: List<SelectCardBaseVM>, position: Int): Boolean {
        return items[position] is CardItemVM && (items[position] as CardItemVM).prime
    }

    override fun onBindViewHolder(
            items: List<SelectCardBaseVM>,
            position: Int,
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val item = items[position] as CardItemVM
        // As in SelectCardDelegate, the model records the position it is currently bound at.
        item.position = position
        (holder as ViewHolder).bind(item)
    }

    open class ViewHolder(val binding: ItemSelectCardMainBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardItemVM) {
            binding.card = item
        }
    }


    interface ClickListener {
        fun onItemClick(position: Int)
    }
}
