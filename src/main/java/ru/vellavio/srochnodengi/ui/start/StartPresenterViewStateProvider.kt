/*
 * Moxy view-state provider for StartPresenter; each getViewState call returns a new
 * StartView$$State.
 */
package ru.vellavio.srochnodengi.ui.start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StartPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `StartView$$State`()
    }
}
