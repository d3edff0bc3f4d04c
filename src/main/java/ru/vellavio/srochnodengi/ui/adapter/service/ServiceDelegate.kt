/*
 * Binds a service row showing the service name, its chosen option and the option's formatted
 * price. The two tap targets report the same OptionItem to different callbacks: serviceNameClick
 * from the name, selectOptionClick from the option area.
 */
package ru.vellavio.srochnodengi.ui.adapter.service

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.extensions.inflate
import ru.vellavio.srochnodengi.utils.Utils

/**
 * A service with its chosen option: a tap on the name reports serviceNameClick, a tap on the option selectOptionClick.
 */
class ServiceDelegate(
        private val serviceNameClick: (OptionItem) -> Unit,
        private val selectOptionClick: (OptionItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Matches OptionItem entries only, so the same List<Any> can hold other row types drawn by
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is OptionItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_service)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as OptionItem
        val view = holder.itemView
        view.findViewById<TextView>(R.id.serviceName).apply {
            text = item.service.name
            setOnClickListener { serviceNameClick.invoke(item) }
        }
        view.findViewById<TextView>(R.id.optionName).text = item.option.name
        // The price is turned into a string and handed to Utils.formatSpan2 for display.
        view.findViewById<TextView>(R.id.priceValue).text = Utils.formatSpan2(item.option.price.toString())
        view.findViewById<View>(R.id.option).setOnClickListener { selectOptionClick.invoke(item) }
    }

    /**
     * Pairs a ServiceModel with the option shown for it; as a data class it compares by both
     * values.
     */
    data class OptionItem(val service: ServiceModel, val option: ServiceModel.Option) : ServiceOptionItem
}
