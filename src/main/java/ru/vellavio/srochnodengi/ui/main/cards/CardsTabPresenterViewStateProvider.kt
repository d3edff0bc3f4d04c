/*
 * Gives the cards presenter a fresh CardsTabView$$State, which records and forwards its view
 * commands.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CardsTabPresenter$$ViewStateProvider`: ViewStateProvider()
{
    override fun getViewState(): MvpViewState<out MvpView> = `CardsTabView$$State`()

}
