/*
 * Loan increase request body with days, amount and the card as a string; services default to null
 * and platform to 2.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanIncreaseWithMailReq(
    @SerializedName("days") val days: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("card") val card: String,
    @SerializedName("services") val services: List<Service>? = null,
    @SerializedName("platform") val platform: Int = 2)
