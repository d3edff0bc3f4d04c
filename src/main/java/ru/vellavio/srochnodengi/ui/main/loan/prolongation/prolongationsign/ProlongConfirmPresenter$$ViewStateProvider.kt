/*
 * Supplies Moxy with a fresh ProlongConfirmView$$State, which records and replays the commands
 * that ProlongConfirmPresenter sends to its view.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ProlongConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProlongConfirmView$$State`()
    }
}
