/*
 * Carries a loan contract's payment figures from JSON. The properties keep the snake_case JSON
 * keys as their names, every field is non-nullable, and both dates stay unparsed strings.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class PayLoanResponse(
        @SerializedName("contract_id") val contract_id: Int,
        @SerializedName("number") val number: Int,
        @SerializedName("summ") val summ: Double,
        @SerializedName("interest") val interest: Double,
        @SerializedName("interest_rate") val interest_rate: Double,
        @SerializedName("date") val date: String,
        @SerializedName("maturity_date") val maturity_date: String,
        @SerializedName("actual_debt") val actual_debt: Double
)
