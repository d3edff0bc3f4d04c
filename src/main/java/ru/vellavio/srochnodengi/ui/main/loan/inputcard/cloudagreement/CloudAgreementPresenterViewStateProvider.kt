package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" suffix
class `CloudAgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object that queues commands for this presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CloudAgreementView$$State`()
}
