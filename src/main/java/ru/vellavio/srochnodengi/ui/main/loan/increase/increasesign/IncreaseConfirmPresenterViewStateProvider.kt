/*
 * Hands Moxy a fresh IncreaseConfirmView$$State, the object that records view commands for the
 * increase confirmation presenter and replays them to attached views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Returns a new IncreaseConfirmView$$State on every call.
 */
class `IncreaseConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IncreaseConfirmView$$State`()
    }
}
