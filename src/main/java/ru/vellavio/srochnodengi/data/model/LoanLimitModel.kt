/*
 * Immutable set of ranges and step sizes for loan days and sums, tied to one InstallmentType;
 * Serializable, so it can be stored or passed whole.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable
import ru.vellavio.srochnodengi.server.response.InstallmentType

data class LoanLimitModel(
        val type: InstallmentType,
        val minDays: Int,
        val maxDays: Int,
        val stepDays: Int,
        val minSum: Double,
        val maxSum: Double,
        val stepSum: Double,
        val procent: Double,
        val paymentVariation: List<Int>
) : Serializable
