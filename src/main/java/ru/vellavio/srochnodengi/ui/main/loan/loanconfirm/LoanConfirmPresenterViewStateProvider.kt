/*
 * Supplies the generated LoanConfirmView$$State as the presenter's view state for the Moxy MVP
 * library.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LoanConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoanConfirmView$$State`()
}
