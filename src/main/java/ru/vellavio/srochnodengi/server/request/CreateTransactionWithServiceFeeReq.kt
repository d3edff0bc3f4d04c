/*
 * Gson request body with the same six JSON keys as CreateTransactionReq, plus a service_fee number
 * and an email string.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class CreateTransactionWithServiceFeeReq(
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("crypto") val crypto: String,
    @SerializedName("holder") val holder: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("first_six") val firstSix: String,
    @SerializedName("last_four") val lastFour: String,
    @SerializedName("service_fee") val serviceFee: Double,
    @SerializedName("email") val email: String
)
