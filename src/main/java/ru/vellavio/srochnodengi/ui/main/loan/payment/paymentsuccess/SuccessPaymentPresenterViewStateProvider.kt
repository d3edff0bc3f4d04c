/*
 * Gives the MVP library a new view-state object for SuccessPaymentPresenter each time it asks for
 * one.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SuccessPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `SuccessPaymentView$$State`()
    }
}
