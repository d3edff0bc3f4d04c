/*
 * Supplies Moxy with the view-state class for PopUpAgreementPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PopUpAgreementPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state object is returned on each call.
        return `PopUpAgreementView$$State`()
    }
}
