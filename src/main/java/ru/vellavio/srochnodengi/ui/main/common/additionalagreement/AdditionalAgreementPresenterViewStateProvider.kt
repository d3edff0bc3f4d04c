/*
 * Gives Moxy a new AdditionalAgreementView$$State whenever AdditionalAgreementPresenter needs a
 * view state.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AdditionalAgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdditionalAgreementView$$State`()
    }
}
