/*
 * Builds and binds rows for OptionToChooseItem entries. It claims the positions holding that type,
 * inflates item_service_option, and fills in the name, the formatted price and a selection marker.
 * It does not handle selection itself: each row passes its item to the optionSelect callback
 * supplied by the owner.
 */
package ru.vellavio.srochnodengi.ui.adapter.serviceoptions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.item_service_option.view.*
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.extensions.inflate
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.utils.Utils

class ServiceOptionDelegate(val optionSelect: (OptionToChooseItem) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_service_option))

    /**
     * Only OptionToChooseItem entries match, and the casts in onBindViewHolder depend on this
     * check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is OptionToChooseItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
            (holder as ViewHolder).bind(items[position] as OptionToChooseItem)

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var item: OptionToChooseItem? = null

        fun bind(item: OptionToChooseItem) {
            this.item = item
            view.name.text = item.option.name
            // The price number is turned into a string first and then formatted by
            // Utils.formatSpan2.
            view.priceValue.text = Utils.formatSpan2(item.option.price.toString())
            // The marker's visibility is set from isSelected on every bind, so the row always
            // reflects the current item's flag.
            view.select.toggleVisibility(item.isSelected)
            // The listener is replaced on each bind, so a recycled view reports the item it now
            // shows; the callback receives the whole item, including its serviceId.
            view.setOnClickListener { optionSelect.invoke(item) }
        }
    }

    /**
     * isSelected is a var, so the owner can change it in place before calling update; serviceId
     * travels with the option to the callback.
     */
    data class OptionToChooseItem(val option: ServiceModel.Option, val serviceId: Int, var isSelected: Boolean)
}
