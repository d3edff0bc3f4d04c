/*
 * Supplies the notification detail presenter's view state, returning a new
 * NotificationDetailView$$State on each call to getViewState.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NotificationDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationDetailView$$State`()
    }
}
