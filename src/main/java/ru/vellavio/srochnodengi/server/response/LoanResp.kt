/*
 * Holds loan figures that Gson parses from JSON. Only the payout is non-nullable, so the other
 * three values may be absent.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoanResp(
        @SerializedName("payout_amount") val payout: Double,
        @SerializedName("innuitetpay") val innuitetpay: Double?,
        @SerializedName("interest_rate") val interestRate: Double?,
        @SerializedName("next_payment_date") val nextPaymentDate: String?
): Serializable
