/*
 * Supplies Moxy with a new TermsActionView$$State on each getViewState call for
 * TermsActionPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TermsActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TermsActionView$$State`()
}
