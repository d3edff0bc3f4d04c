/*
 * Declares the screen contract for increasing a loan, through which a presenter pushes loan
 * details and loan limit data into the implementing view.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse

interface IncreaseLoanView : BaseView {

    fun initView(it: LoanDetailResponse)

    fun initLimit(it: LoanLimitsResponse)

}
