/*
 * Declares what the payment-success screen can be told to show: the loan limits alone, or the
 * limits together with the loan's details.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse

interface SuccessPaymentView : BaseView {
    fun initView(it: LoanLimitsResponse)
    fun initInfo(limit: LoanLimitsResponse, loan: LoanDetailResponse)
}
