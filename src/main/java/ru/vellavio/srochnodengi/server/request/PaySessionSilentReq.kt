/*
 * Gson body for a payment session tied to a stored card through card_id; platform defaults to 2
 * when left out.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class PaySessionSilentReq(
        @SerializedName("amount") val amount: Double,
        @SerializedName("payment_type") val paymentType: String,
        @SerializedName("platform") val platform: Int = 2,
        @SerializedName("card_id") val cardId: String
)
