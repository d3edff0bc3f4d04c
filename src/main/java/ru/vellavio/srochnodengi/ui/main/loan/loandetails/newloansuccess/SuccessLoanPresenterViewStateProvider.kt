/*
 * Supplies the presenter's view state: each call builds a new SuccessLoanView$$State that queues
 * and forwards view commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SuccessLoanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SuccessLoanView$$State`()
    }
}
