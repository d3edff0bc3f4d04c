/*
 * Provides this presenter's view state: each call creates a new INewLoanTabView$$State.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewLoanTabPresenter$$ViewStateProvider` :ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `INewLoanTabView$$State`()
}
