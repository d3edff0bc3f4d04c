/*
 * Tells Moxy which view state backs NotificationsTabPresenter: a new NotificationsTabView$$State
 * instance.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotificationsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsTabView$$State`()
}
