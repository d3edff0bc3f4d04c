/*
 * Response whose only JSON key, "url", is read into the url property.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class AppendSessionResp(
    @SerializedName("url")
    val url: String
)
