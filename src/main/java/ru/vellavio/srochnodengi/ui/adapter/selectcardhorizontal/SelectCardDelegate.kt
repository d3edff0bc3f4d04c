/*
 * Renders one non-prime card row in the horizontal picker through data binding. The manager calls
 * isForViewType first, and onBindViewHolder runs only after it returns true, which makes the cast
 * to CardItemVM hold. Each bind writes the row's index into the model before handing the model to
 * the binding. The click listener is set once, when the row is inflated.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcardhorizontal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.databinding.ItemSelectCardHBinding

class SelectCardDelegate(private val listener: ClickListener) :
    AdapterDelegate<List<SelectCardBaseVM>>() {


    override fun isForViewType(
        items: List<SelectCardBaseVM>,
        position: Int
    ): Boolean {
        // Prime cards are refused here, so a list holding a prime CardItemVM needs some other
        // delegate to accept it.
        return items[position] is CardItemVM && !(items[position] as CardItemVM).prime
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSelectCardHBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                it.listener = listener
            }
        )
    }

    override fun onBindViewHolder(
        items: List<SelectCardBaseVM>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as CardItemVM).run {
            this.position = position
            (holder as ViewHolder).bind(this)
        }
    }


    interface ClickListener {
        fun onItemClick(position: Int)
    }

    open class ViewHolder(val binding: ItemSelectCardHBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CardItemVM) {
            binding.card = item
        }

    }
}
