/*
 * Bundles a loan's detail response, its limits and card items into one serializable value.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

data class LoanData(
    val loan: LoanDetailResponse,
    val limits: LimitsModel,
    val cards: List<CardItemVM>
): Serializable
