/*
 * Gson model of a titled link with title, url, an integer document_type and a string param; not
 * Serializable.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("document_type") val documentType: Int,
    @SerializedName("param") val param: String
)
