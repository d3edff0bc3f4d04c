/*
 * Gson body for one service option, sent with the keys id and price.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class Option(
        @SerializedName("id") val id: Int,
        @SerializedName("price") val price: Double
)
