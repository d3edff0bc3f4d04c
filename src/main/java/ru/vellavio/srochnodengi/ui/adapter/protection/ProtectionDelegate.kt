/*
 * Binds one protection option row: name, description, formatted price, a selection mark and a
 * rules link, with a tap on the row routed either to onSelect or to onDecline. ProtectionModel
 * pairs the option with its serviceId and whether it is the chosen one.
 */
package ru.vellavio.srochnodengi.ui.adapter.protection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.extensions.inflate
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.utils.Utils

/**
 * One protection option. Option id 0 is "no protection": a tap on it asks for confirmation through onDecline.
 */
class ProtectionDelegate(
        private val onSelect: (ProtectionModel) -> Unit,
        private val onDecline: (ProtectionModel) -> Unit,
        private val onRules: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ProtectionModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_protection)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = items[position] as ProtectionModel
        val view = holder.itemView
        view.findViewById<TextView>(R.id.name).text = model.insurance.name
        view.findViewById<TextView>(R.id.description).text = model.insurance.description
        view.findViewById<TextView>(R.id.priceValue).text = Utils.formatSpan2(model.insurance.price.toString())
        // The mark follows isSelected on each bind; since ProtectionModel is immutable, a new
        // choice is shown by rebuilding the models and calling update.
        view.findViewById<View>(R.id.select).toggleVisibility(model.isSelected)
        // Hidden for option id 0, so only real options offer their rules.
        view.findViewById<View>(R.id.rules).toggleVisibility(model.insurance.id != 0)
        view.findViewById<View>(R.id.rules).setOnClickListener { onRules.invoke() }
        // Example: an option with id 0 calls onDecline(model); any other id, say 3, calls
        // onSelect(model) directly.
        view.setOnClickListener { if (model.insurance.id == 0) onDecline.invoke(model) else onSelect.invoke(model) }
    }

    /**
     * serviceId is carried along for the callbacks; this delegate does not read it.
     */
    data class ProtectionModel(val insurance: ServiceModel.Option, val serviceId: Int, val isSelected: Boolean)
}
