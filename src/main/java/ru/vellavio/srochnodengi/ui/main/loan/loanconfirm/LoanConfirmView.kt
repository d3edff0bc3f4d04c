/*
 * Confirmation screen contract covering timer text, resend visibility, agreement checkbox state
 * and loan figures, on top of the BaseView commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.vellavio.srochnodengi.common.BaseView

interface LoanConfirmView : BaseView {
    fun setTimerText(text: String)

    fun resendVisibility(resendVisibility: Boolean)

    /**
     * Run once rather than replayed, so reattaching a view does not set the checkbox again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInitialAgreementCheckBox(isChecked: Boolean)

    fun showLoanInfoNew(summ: Double, days: Int, interestRate: String, totalWithPercent: Double, innuitetpay: Double?, payCount: Int, isPayCountVisible: Boolean, percent: Double,
                   endDay: String, endMoth: String, nextPaymentDate: String?)

}
