/*
 * Gson body for a loan request that carries an email, a LoanType and an InstallmentType; unlike
 * the other request classes in this package, card and platform are strings here.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.server.response.InstallmentType

/**
 * email defaults to null and include_in_loan to false, so a caller must supply every field from
 * days through dogType.
 */
data class LoanRequestWithMail(
        @SerializedName("days")
        val days: Int,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("card")
        val card: String,
        @SerializedName("type")
        val type: LoanType,
        @SerializedName("cnt_pay")
        val countPay: Int,
        @SerializedName("services")
        val services: List<Service>,
        @SerializedName("dog_type")
        val dogType: InstallmentType,
        @SerializedName("platform")
        val platform: String = "2",
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("include_in_loan")
        val isServicesIncluded : Boolean = false
)
