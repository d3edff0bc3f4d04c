/*
 * Groups the prolongation and increase limits with one interest rate. Being Serializable requires
 * Prolongation and Increase to be Serializable as well.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoanLimitsResponse(
        @SerializedName("prolongation")
        val prolongation: Prolongation,
        @SerializedName("increase")
        val increase: Increase,
        @SerializedName("interest_rate")
        val interest_rate: Double
) : Serializable
