/*
 * Describes the allowed term and sum ranges for one InstallmentType as min, max and step values
 * that Gson maps from JSON.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

/**
 * Only paymentVariation is declared nullable, but Gson does not enforce Kotlin's non-null types,
 * so an absent key still yields null or 0.
 */
data class LoanLimitResp(
        @SerializedName("type")
        val type: InstallmentType,
        @SerializedName("min_days")
        val minDays: Int,
        @SerializedName("max_days")
        val maxDays: Int,
        @SerializedName("step_days")
        val stepDays: Int,
        @SerializedName("min_sum")
        val minSum: Double,
        @SerializedName("max_sum")
        val maxSum: Double,
        @SerializedName("step_sum")
        val stepSum: Double,
        @SerializedName("procent")
        val procent: Double,
        @SerializedName("payment_variation")
        val paymentVariation: List<Int>?
)
