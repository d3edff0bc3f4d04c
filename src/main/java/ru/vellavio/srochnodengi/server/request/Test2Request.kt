/*
 * Request body whose four values are written under the JSON keys amount, days, platform and type;
 * as a plain class it gets no generated equals or copy.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

class Test2Request(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("days")
    val days: Int,
    @SerializedName("platform")
    val platform: Int,
    @SerializedName("type")
    val type: String
)
