/*
 * Extends BaseView with one command that shows a loan detail response.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface PaymentLoanView : BaseView {
	fun initView(it: LoanDetailResponse)
}
