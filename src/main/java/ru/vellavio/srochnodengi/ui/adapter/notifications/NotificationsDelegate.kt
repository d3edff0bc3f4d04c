/*
 * Renders a notification row from a Model that wraps a NotificationModel, showing title, message
 * and an unread mark, and reporting a tap on the whole row through onClick. Its type parameter is
 * Any rather than a list: the items argument is the single entry at the position.
 */
package ru.vellavio.srochnodengi.ui.adapter.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.data.model.NotificationModel
import ru.vellavio.srochnodengi.extensions.inflate
import ru.vellavio.srochnodengi.extensions.toggleVisibility

/**
 * Matches single items (as LoadMoreFooterDelegate does); an unread message is marked.
 */
class NotificationsDelegate(private val onClick: (Model) -> Unit) : AdapterDelegate<Any>() {

    /**
     * position is unused because items is already the entry for that position.
     */
    override fun isForViewType(items: Any, position: Int): Boolean = items is Model

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_notification)) {}

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = items as Model
        val view = holder.itemView
        view.findViewById<TextView>(R.id.title).text = model.data.title
        view.findViewById<TextView>(R.id.message).text = model.data.msg
        // The mark is shown when isRead() is false and hidden otherwise, so a recycled row does
        // not keep a stale mark.
        view.findViewById<View>(R.id.unreadMark).toggleVisibility(!model.data.isRead())
        view.setOnClickListener { onClick.invoke(model) }
    }

    class Model(val data: NotificationModel)
}
