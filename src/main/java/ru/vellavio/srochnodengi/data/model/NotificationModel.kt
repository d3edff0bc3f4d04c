/*
 * Holds one notification for the app layer; convert copies a NotificationResp into it, keeping the
 * empty-string defaults when the response's title or message is null.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable
import ru.vellavio.srochnodengi.server.response.NotificationResp

class NotificationModel : Serializable {
    /**
     * -1 remains only on instances not built by convert.
     */
    var id: Long = -1
    var title: String = ""
    var msg: String = ""
    private var isRead = false

    fun isRead() = isRead
    fun setRead(isRead: Boolean) {
        this.isRead = isRead
    }

    companion object {
        fun convert(response: NotificationResp): NotificationModel = NotificationModel().apply {
            id = response.id
            response.title?.let { title = it }
            response.msg?.let { msg = it }
            setRead(response.isRead)
        }
    }
}
