/*
 * Screen contract that adds one call handing loaded loan details to the view.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface ProlongPercentView : BaseView {
    fun initView(it: LoanDetailResponse)
}
