/*
 * Binds one row of the additional-terms list: a checkbox that writes its state straight back into
 * the row's AdditionalItem, and a title that, when the item has a url, hands that url and its
 * param to the onDoc callback. The delegate is the only one in AdditionalsAdapter's manager, so it
 * serves every position.
 */
package ru.vellavio.srochnodengi.ui.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.extensions.inflate

/**
 * A term with its checkbox (locked on for a required term); a tap on the title opens its document through onDoc.
 */
class AdditionalDelegate(private val onDoc: (Pair<String, String>) -> Unit) : AdapterDelegate<List<AdditionalDelegate.AdditionalItem>>() {

    /**
     * Returns true for every position, so this delegate draws the whole list; a second row type in
     * the same manager would need a real check here.
     */
    override fun isForViewType(items: List<AdditionalItem>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_additional)) {}

    override fun onBindViewHolder(items: List<AdditionalItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position]
        holder.itemView.findViewById<CheckBox>(R.id.checkbox).apply {
            // The listener is cleared before isChecked is set because a recycled view still
            // carries the previous item's listener; without this, binding would write the new
            // item's state into the old item.
            setOnCheckedChangeListener(null)
            isChecked = item.isSelected
            isEnabled = !item.isRequired
            setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
        }
        holder.itemView.findViewById<TextView>(R.id.title).apply {
            text = item.title
            // With no url the tap does nothing; a null param is sent as an empty string, so onDoc
            // gets two non-null strings.
            setOnClickListener { item.url?.let { onDoc.invoke(Pair(it, item.param ?: "")) } }
        }
    }

    /**
     * isSelected is the only mutable field: it starts from the caller's data and then follows the
     * checkbox.
     */
    data class AdditionalItem(
            val id: Long,
            val title: String,
            val url: String?,
            val param: String?,
            val isRequired: Boolean,
            val default: Boolean,
            var isSelected: Boolean
    )
}
