/*
 * Holds one loan's details as Gson parses them from JSON. Each property is bound to its JSON key
 * through @SerializedName, so a Kotlin property can be renamed as long as its key stays the same.
 * Dates stay raw strings and amounts stay Doubles, with no parsing or rounding done here.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this class is Serializable, Java serialization of an instance also needs ProtectionResp
 * and Discounts to be Serializable. Every property except payCount is nullable. When a key is
 * absent from the JSON, Gson leaves its property at the JVM default: null for objects and 0 for
 * payCount.
 */
data class LoanDetailResponse(
        @SerializedName("contract_id")
        val contract_id: Int?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("number")
        val number: Int?,
        @SerializedName("summ")
        val summ: Double?,
        @SerializedName("interest")
        val interest: Double?,
        @SerializedName("interest_rate")
        val interest_rate: Double?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("maturity_date")
        val maturity_date: String?,
        @SerializedName("actual_debt")
        val actual_debt: Double?,
        @SerializedName("payment_available_since")
        val payment_available_since: String?,
        @SerializedName("loanBalance")
        val loanBalance: Double?,
        @SerializedName("not_protected_sum")
        val notProtectedSum: Double?,
        @SerializedName("fin_protection")
        val finProtection: ProtectionResp?,
        @SerializedName("available_bonus")
        val availableBonus: Double?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("discounts")
        val discounts: Discounts?,
        @SerializedName("maturity_interest")
        val maturityInterest: Double?,
        @SerializedName("next_payment_date")
        val nextPaymentDate: String?,
        @SerializedName("next_payment_summ")
        val nextPaymentSumm: Double?,
        @SerializedName("card_payment")
        val isCardPayment: Boolean?,
        @SerializedName("cnt_pay")
        val payCount: Int
) : Serializable
