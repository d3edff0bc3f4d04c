/*
 * Loan info view contract, adding detail display, loan check and action-button state to BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface LoanInfoView : BaseView {
    fun initView(it: LoanDetailResponse)
    fun checkLoan()
    fun stateActionButton(flag: Boolean)
}
