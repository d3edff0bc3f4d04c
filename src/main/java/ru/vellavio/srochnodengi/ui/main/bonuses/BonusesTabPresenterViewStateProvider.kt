/*
 * Gives the bonuses presenter its view state: each call returns a new BonusesTabView$$State that
 * records commands for BonusesTabView.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BonusesTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BonusesTabView$$State`()
    }
}
