/*
 * Gson body that pairs an endpoint string with one parameter; both are required.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class DocDetailRequest(
    @SerializedName("endpoint") val endpoint: String,
    @SerializedName("param") val param: String)
