/*
 * Gson request body creating a transaction from card fields and an amount; camelCase properties
 * map to snake_case JSON keys.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class CreateTransactionReq (
        @SerializedName("due_date") val dueDate: String,
        @SerializedName("crypto") val crypto: String,
        @SerializedName("holder") val holder: String,
        @SerializedName("amount") val amount: Double,
        @SerializedName("first_six") val firstSix: String,
        @SerializedName("last_four") val lastFour: String
)
