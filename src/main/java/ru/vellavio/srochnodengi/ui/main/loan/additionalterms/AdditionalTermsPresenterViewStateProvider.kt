/*
 * Gives Moxy an AdditionalTermsView$$State to use as the view state of AdditionalTermsPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AdditionalTermsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdditionalTermsView$$State`()
}
