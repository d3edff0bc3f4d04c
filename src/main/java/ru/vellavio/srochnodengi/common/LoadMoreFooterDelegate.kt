/*
 * Adapter delegate for a static load-more footer. It claims the view type whenever the value
 * passed to isForViewType is a Model, and because Model is open, subclasses match too.
 * onCreateViewHolder inflates item_load_more_footer into an anonymous holder, and binding does
 * nothing because the footer shows no data.
 */
package ru.vellavio.srochnodengi.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.vellavio.srochnodengi.R

class LoadMoreFooterDelegate : AdapterDelegate<Any>() {

    open class Model

    override fun isForViewType(items: Any, position: Int): Boolean {
        return items is Model
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_more_footer, parent, false)
        ) {
            // do nothing
        }
    }

    override fun onBindViewHolder(
        items: Any, position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        // do nothing
    }
}
