/*
 * Gson body for a new loan from days, amount and card id; fin_protection_id defaults to 0 and
 * platform to 2 unless given.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanRequest(

        @SerializedName("days")
        val days: Int,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("card")
        val card: Int,
        @SerializedName("fin_protection_id")
        val protection: Int = 0,
        @SerializedName("platform")
        val platform: Int = 2
)
