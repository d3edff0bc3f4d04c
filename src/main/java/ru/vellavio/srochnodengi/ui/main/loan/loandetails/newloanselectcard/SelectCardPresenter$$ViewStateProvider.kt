/*
 * Supplies the Moxy view state for SelectCardPresenter by returning a new SelectCardView$$State
 * each time a state is requested.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
    return `SelectCardView$$State`()
    }
}
