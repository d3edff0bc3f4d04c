/*
 * Supplies NewCardPresenter's view state, returning a fresh NewCardView$$State that records
 * commands sent to the view.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewCardView$$State`()
    }
}
