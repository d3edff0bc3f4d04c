/*
 * Request body for a loan, serialized by Gson: each property goes out under the JSON key in its
 * SerializedName annotation, and services becomes an array of nested Service objects.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.server.response.InstallmentType

/**
 * platform defaults to the string "2" and include_in_loan to false, so callers can leave both out.
 */
data class LoanRequestWithNoMail(
        @SerializedName("days") val days: Int,
        @SerializedName("amount") val amount: Double,
        @SerializedName("card") val card: String,
        @SerializedName("type") val type: LoanType,
        @SerializedName("cnt_pay") val countPay: Int,
        @SerializedName("services") val services: List<Service>,
        @SerializedName("dog_type") val dogType: InstallmentType,
        @SerializedName("platform")val platform: String = "2",
        @SerializedName("include_in_loan")val isServicesIncluded : Boolean = false
)
