/*
 * Pairs optional prolongation and increase limits in one serializable value.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable

data class LimitsModel(
    val prolongation: LoanLimitModel?,
    val increase: LoanLimitModel?
) : Serializable
