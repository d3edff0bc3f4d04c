/*
 * Declares the calls the prolongation confirmation presenter makes beyond BaseView: loan details,
 * confirmation success, countdown text and resend visibility.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface ProlongConfirmView : BaseView {

    fun initView(response: LoanDetailResponse, loanInfo: LoanInfo)

    fun successConfirm()

    fun setTimerText(timer: String)

    fun resendVisibility(resendVisibility: Boolean)


}
