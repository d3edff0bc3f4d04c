/*
 * Gson request body holding a single string sent under the JSON key prime.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class CardPrimeRequest(
        @SerializedName("prime")
        val prime: String
)
