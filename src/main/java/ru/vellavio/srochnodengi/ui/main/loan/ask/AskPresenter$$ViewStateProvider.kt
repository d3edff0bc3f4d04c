/*
 * Gives Moxy a new AskView$$State for each AskPresenter, to queue and replay its view commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AskView$$State`()
}
