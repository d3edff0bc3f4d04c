/*
 * Supplies a new ChooseCardView$$State each time a view state is requested.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChooseCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseCardView$$State`()
}
