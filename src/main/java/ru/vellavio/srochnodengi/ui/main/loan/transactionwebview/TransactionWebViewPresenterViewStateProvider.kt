/*
 * Supplies the view state that Moxy places between TransactionWebViewPresenter and its view, so
 * calls made with no view attached can be kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TransactionWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransactionWebViewView$$State`()
    }
}
