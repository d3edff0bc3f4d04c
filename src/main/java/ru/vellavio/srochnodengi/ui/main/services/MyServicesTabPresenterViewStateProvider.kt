/*
 * Supplies Moxy with a fresh MyServicesTabView$$State, the object that the presenter's viewState
 * calls go through.
 */
package ru.vellavio.srochnodengi.ui.main.services

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyServicesTabPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>?
        = `MyServicesTabView$$State`()
}
