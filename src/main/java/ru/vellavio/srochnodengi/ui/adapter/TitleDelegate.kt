/*
 * Renders a plain header row for any TitleModel in a mixed List<Any>, so it can sit beside other
 * delegates in one manager, as it does in ProtectionAdapter.
 */
package ru.vellavio.srochnodengi.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.extensions.inflate

/**
 * Header row showing the title of a TitleModel.
 */
class TitleDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Matches by type alone; the cast in onBindViewHolder relies on this check having picked the
     * delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TitleModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_title)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.title).text = (items[position] as TitleModel).title
    }

    data class TitleModel(val title: String)
}
