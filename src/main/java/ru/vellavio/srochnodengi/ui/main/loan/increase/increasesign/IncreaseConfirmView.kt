/*
 * Declares what the loan-increase confirmation screen must support: showing loan data and
 * agreement terms, reporting the confirmation outcome, and driving a resend timer.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface IncreaseConfirmView : BaseView {

    fun initView(it: LoanDetailResponse, loanInfo: LoanInfo)

    fun initAgreement(showExtraTerms: Boolean)

    /**
     * error defaults to false, so a call through this interface with no argument passes false.
     */
    fun successConfirm(error: Boolean = false)

    fun setTimerText(text: String)

    fun resendVisibility(resendVisibility: Boolean)

    /**
     * This is the only method here with an explicit strategy, so it is delivered once rather than
     * replayed on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setInitialAgreementCheckBox(isChecked: Boolean)

}
