/*
 * Gson body for a payment session; unlike PaySessionSilentReq, platform has no default and must
 * always be passed.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class PaySessionReq(
        @SerializedName("amount")       val amount: Double,
        @SerializedName("payment_type") val paymentType: String,
        @SerializedName("platform")     val platform: Int
)
