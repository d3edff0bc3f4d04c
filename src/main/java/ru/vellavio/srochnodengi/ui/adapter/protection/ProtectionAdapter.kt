/*
 * Shows protection choices under header rows: the manager sends TitleModel entries to
 * TitleDelegate and ProtectionModel entries to ProtectionDelegate. The three callbacks go straight
 * to ProtectionDelegate.
 */
package ru.vellavio.srochnodengi.ui.adapter.protection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.vellavio.srochnodengi.ui.adapter.TitleDelegate

class ProtectionAdapter(
        private var items: MutableList<Any>,
        onSelect: (ProtectionDelegate.ProtectionModel) -> Unit,
        onDecline: (ProtectionDelegate.ProtectionModel) -> Unit,
        onRules: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<Any>>()
            .addDelegate(TitleDelegate())
            .addDelegate(ProtectionDelegate(onSelect, onDecline, onRules))

    /**
     * Takes the caller's list reference rather than a copy, so later changes the caller makes to
     * it are read on the next bind; every row is redrawn.
     */
    fun update(list: MutableList<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            delegatesManager.onBindViewHolder(items, position, holder)

    /**
     * Counts header rows and options alike.
     */
    override fun getItemCount(): Int = items.size
}
