/*
 * Holds one parsed notification, whose title and message may be null while its id and read state
 * are required.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class NotificationResp(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String?,
        @SerializedName("message") val msg: String?,
        @SerializedName("is_read") val isRead: Boolean
)
