/*
 * Response that Gson fills with only the boolean value under the key "prime".
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class CardsPrimeResponse(
        @SerializedName("prime")
        val prime: Boolean
)
