/*
 * Lists a user's connected service options: an AdapterDelegatesManager with one private
 * OptionDelegate draws each ServiceModel.Option with its name, description, formatted price and a
 * details link that calls onDetail. The adapter keeps the caller's mutable list, refills it in
 * place on update and then redraws everything.
 */
package ru.vellavio.srochnodengi.ui.adapter.myServices

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.extensions.inflate
import ru.vellavio.srochnodengi.utils.Utils

/**
 * Connected service options; a tap on "details" passes the option to onDetail.
 */
class MyServicesAdapter(
        private val items: MutableList<Any>,
        onDetail: (ServiceModel.Option) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only OptionDelegate is registered, so entries of any other type have no delegate to draw
     * them.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Any>>().addDelegate(OptionDelegate(onDetail))

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegatesManager.onBindViewHolder(items, position, holder)

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too; a caller holding that list sees exactly the new entries afterwards.
     */
    fun update(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private class OptionDelegate(val onDetail: (ServiceModel.Option) -> Unit) : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ServiceModel.Option

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_my_service)) {}

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val option = items[position] as ServiceModel.Option
            holder.itemView.findViewById<TextView>(R.id.name).text = option.name
            holder.itemView.findViewById<TextView>(R.id.description).text = option.description
            // The price is turned into a string before Utils.formatSpan2 formats it for display.
            holder.itemView.findViewById<TextView>(R.id.priceValue).text = Utils.formatSpan2(option.price.toString())
            // The listener captures this bind's option, so a recycled row reports the option it
            // currently shows.
            holder.itemView.findViewById<TextView>(R.id.detail).setOnClickListener { onDetail.invoke(option) }
        }
    }
}
