/*
 * Supplies Moxy with the view-state object that sits between AuthorizationPresenter and its views,
 * creating a new AuthorizationView$$State on each call.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthorizationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthorizationView$$State`()
    }

}
