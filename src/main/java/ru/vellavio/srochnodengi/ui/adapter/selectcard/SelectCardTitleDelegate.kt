/*
 * Delegate for SelectCardTitleVM items. It inflates the fixed item_header layout through the
 * project's inflate extension. Binding sets nothing, so every header row looks the same whatever
 * the model holds.
 */
package ru.vellavio.srochnodengi.ui.adapter.selectcard

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardTitleVM
import ru.vellavio.srochnodengi.extensions.inflate

class SelectCardTitleDelegate : AdapterDelegate<List<SelectCardBaseVM>>() {
    override fun onCreateViewHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_header)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<SelectCardBaseVM>, position: Int): Boolean {
        return items[position] is SelectCardTitleVM
    }

    /**
     * No data is bound here, and the bind method of ViewHolder is empty as well.
     */
    override fun onBindViewHolder(
            items: List<SelectCardBaseVM>,
            position: Int,
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
    }

    /**
     * Declared inner, so each holder keeps a reference to the delegate that created it.
     */
    inner class ViewHolder(val view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        fun bind(item: SelectCardTitleVM) {
        }

    }
}
