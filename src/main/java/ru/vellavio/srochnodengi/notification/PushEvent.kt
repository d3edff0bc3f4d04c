/*
 * Push types, which Gson maps from the JSON strings given in SerializedName.
 */
package ru.vellavio.srochnodengi.notification

import com.google.gson.annotations.SerializedName

enum class PushEvent {
    @SerializedName("main")
    MAIN,

    @SerializedName("docs")
    DOCS,

    @SerializedName("notification")
    NOTIFICATION
}
