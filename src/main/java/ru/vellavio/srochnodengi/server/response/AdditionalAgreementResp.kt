/*
 * Response that Gson fills with one amount, read from the key "amount".
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class AdditionalAgreementResp(
        @SerializedName("amount")
        val amount: Double
)
