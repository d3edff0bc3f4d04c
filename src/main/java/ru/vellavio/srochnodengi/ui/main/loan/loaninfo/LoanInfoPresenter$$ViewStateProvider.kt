/*
 * Supplies the MvpViewState for LoanInfoPresenter as a new LoanInfoView$$State, which records and
 * forwards view commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LoanInfoPresenter$$ViewStateProvider` : ViewStateProvider()  {

    override fun getViewState(): MvpViewState<out MvpView> = `LoanInfoView$$State`()
}
