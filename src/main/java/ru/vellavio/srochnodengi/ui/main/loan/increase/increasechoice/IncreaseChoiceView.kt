/*
 * Declares the calls a presenter makes on the increase-choice screen beyond BaseView. The
 * generated state class records each of these calls as a replayable command.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

/**
 * Screen contract for choosing a loan increase.
 */
interface IncreaseChoiceView : BaseView {
    fun initInfo(prolongationLimit: LoanLimitModel, increaseLimit: LoanLimitModel, loan: LoanDetailResponse)
    fun recalculatePriceDependentData(increaseValue: Double, refundValue: Double)
    fun recalculateDateDependentData(daysValue: Int)
}
