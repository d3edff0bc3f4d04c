/*
 * Gson request body with a card's due_date, first_six, last_four, holder and crypto strings plus a
 * prime flag.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class CardRequest(
        @SerializedName("due_date")
        val due_date: String,
        @SerializedName("prime")
        val prime: Boolean,
        @SerializedName("first_six")
        val first_six: String,
        @SerializedName("last_four")
        val last_four: String,
        @SerializedName("holder")
        val holder: String,
        @SerializedName("crypto")
        val crypto: String
)
