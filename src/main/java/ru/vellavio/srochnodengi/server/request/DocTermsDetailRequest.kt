/*
 * Same JSON shape as DocDetailRequest, but the Kotlin property url is written under the key
 * endpoint.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class DocTermsDetailRequest(
    @SerializedName("endpoint") val url: String,
    @SerializedName("param") val param: String)
