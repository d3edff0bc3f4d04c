/*
 * Gives Moxy the AgreementView$$State instance that records and replays this presenter's view
 * commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AgreementPresenter$$ViewStateProvider`: ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {

		return `AgreementView$$State`()

	}

}
