/*
 * Models a JSON object whose only field, "url", Gson maps into url.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaySessionResp (
    @SerializedName("url")
    val url: String
) : Serializable
