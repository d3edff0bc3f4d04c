/*
 * Contract the presenter drives: BaseView's calls plus initView, which receives a loan's details.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface LoanPaidView : BaseView {
    fun initView(it: LoanDetailResponse)
}
