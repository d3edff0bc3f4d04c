/*
 * Binds each Result to an item_docs row that shows its title, and turns a row click into a
 * DocModel of url, param and documentType passed to DocUrlListener.
 */
package ru.vellavio.srochnodengi.ui.adapter.docs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.server.response.Result

class DocsDelegate(val listener: DocUrlListener) : AdapterDelegate<MutableList<Result>>() {

    /**
     * Elements of this list are always Result, so the check matches every position and this
     * delegate takes all rows.
     */
    override fun isForViewType(items: MutableList<Result>, position: Int): Boolean {
        return items[position] is Result
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_docs, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(
        items: MutableList<Result>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val doc = items[position]
        holder.itemView.findViewById<TextView>(R.id.text).text = doc.title
        // The click listener is replaced on each bind, so a recycled row reports the document it
        // was last bound to.
        holder.itemView.setOnClickListener { listener.onDockClick(DocModel(doc.url, doc.param, doc.documentType)) }
    }


    data class DocModel(val url: String,
                        val param: String,
                        val documentType: Int)

    interface DocUrlListener {
        fun onDockClick(docModel: DocModel)
    }
}
