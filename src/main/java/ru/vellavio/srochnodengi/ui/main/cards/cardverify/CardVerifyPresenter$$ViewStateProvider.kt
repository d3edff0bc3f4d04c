/*
 * Supplies the presenter's view state by creating a new CardVerifyView$$State each time
 * getViewState is called.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CardVerifyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardVerifyView$$State`()
    }
}
