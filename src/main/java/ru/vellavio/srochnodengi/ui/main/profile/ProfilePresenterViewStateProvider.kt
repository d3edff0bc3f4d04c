/*
 * Gives Moxy a new ProfileView$$State each time it asks; this is the queue that ProfilePresenter's
 * viewState forwards to.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
