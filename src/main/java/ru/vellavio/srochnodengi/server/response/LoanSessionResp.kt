/*
 * Gson maps four JSON keys into these fields. Unlike LoanResp, this class does not implement
 * Serializable.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class LoanSessionResp (
        @SerializedName("amount") val amount: Int,
        @SerializedName("card") val card: Int,
        @SerializedName("payment_type") val paymentType: String,
        @SerializedName("platform") val platform: Int
)
