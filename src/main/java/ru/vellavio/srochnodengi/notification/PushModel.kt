package ru.vellavio.srochnodengi.notification

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * event - тип сообщения
 * msgId - id сообщения
 */
data class PushModel(
    @SerializedName(value = "push_type")
    var event: PushEvent?,

    @SerializedName(value = "message_id")
    var msgId: Long?
): Serializable
