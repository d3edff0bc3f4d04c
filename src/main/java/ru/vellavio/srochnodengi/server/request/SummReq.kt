/*
 * Gson body that sends a single amount under the JSON key "summ".
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class SummReq(
    @SerializedName("summ")
    val summ: Double
)
