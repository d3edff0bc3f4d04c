/*
 * Gives Moxy a new ProfileInfoTabView$$State each time it asks; this is the queue that
 * ProfileInfoPresenter's viewState uses.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileInfoTabView$$State`()
}
