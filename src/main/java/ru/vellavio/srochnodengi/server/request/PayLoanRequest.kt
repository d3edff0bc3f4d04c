/*
 * Gson body for paying a loan; the summ property is written under the JSON key amount, and
 * platform and user_id have defaults.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class PayLoanRequest(
        @SerializedName("amount") val summ: Double,
        @SerializedName("payment_type") val paymentType: Int ,
        @SerializedName("platform") val platform: Int = 2,
        @SerializedName("user_id") val userId: Long = 11111
)
