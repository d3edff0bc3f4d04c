/*
 * Returns a new LoanPaidView$$State on each call, which becomes LoanPaidPresenter's view state.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoanPaidPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoanPaidView$$State`()
    }
}
