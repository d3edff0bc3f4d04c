/*
 * Tells Moxy which view-state class buffers view commands for ActionLoanPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ActionLoanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActionLoanView$$State`()
    }
}
