/*
 * Carries the same card fields as CardResp, plus created and modified timestamps, a prime flag and
 * a nested transaction object; property names repeat the JSON keys, and the date values stay
 * unparsed strings.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class CardResponse(
        @SerializedName("id")
        val id: Int,

        @SerializedName("due_date")
        val due_date: String,

        @SerializedName("created")
        val created: String,

        @SerializedName("modified")
        val modified: String,

        @SerializedName("prime")
        val prime: Boolean,

        @SerializedName("first_six")
        val first_six: String,

        @SerializedName("last_four")
        val last_four: String,

        @SerializedName("holder")
        val holder: String,

        @SerializedName("transaction")
        val transaction: Transaction
)
