/*
 * Supplies Moxy with a new PaymentLoanView$$State on each call, as the view state for this payment
 * presenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PaymentLoanPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `PaymentLoanView$$State`()
}
