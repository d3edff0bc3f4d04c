/*
 * Gives Moxy a fresh IncreaseLoanView$$State for the presenter, so that view calls are recorded
 * and replayed to attached views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IncreaseLoanPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IncreaseLoanView$$State`()
    }
}
