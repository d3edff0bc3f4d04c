/*
 * Gives the MVP library a new command-recording state object that stands between
 * ServiceDetailsPresenter and its views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServiceDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ServiceDetailsView$$State`()
    }
}
