/*
 * Feeds a list of Result documents to a RecyclerView. View type, creation and binding are handed
 * to an AdapterDelegatesManager holding a single DocsDelegate, which reports row clicks to the
 * given listener.
 */
package ru.vellavio.srochnodengi.ui.adapter.docs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.vellavio.srochnodengi.server.response.Result

/**
 * The list is kept by reference, so changes to it appear only after the caller notifies the
 * adapter.
 */
class DocsAdapter(private val items: MutableList<Result>, val listener: DocsDelegate.DocUrlListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegatesManager: AdapterDelegatesManager<MutableList<Result>> =
        AdapterDelegatesManager()

    init {
        delegatesManager.addDelegate( DocsDelegate(listener))
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
