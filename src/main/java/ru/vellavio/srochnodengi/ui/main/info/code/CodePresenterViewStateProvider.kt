/*
 * Returns a new CodeView$$State on each call, which Moxy uses as the presenter's viewState.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState: MvpViewState<out MvpView> = `CodeView$$State`()
        return viewState
    }

}
