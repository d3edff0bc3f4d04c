/*
 * Gives the MVP library a fresh ProlongPercentView$$State each time ProlongPercentPresenter needs
 * a view state.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProlongPercentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProlongPercentView$$State`()
    }
}
