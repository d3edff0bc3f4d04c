/*
 * Screen contract for the loan success screen: initView gets the loan details and whether to show
 * the pay count.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

interface SuccessLoanView: BaseView {
    /**
     * AddToEndStrategy keeps every initView call, so a view that attaches again replays them in
     * order.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun initView(loanDetailResponse: LoanDetailResponse, showPayCount: Boolean)

}
