/*
 * Supplies Moxy with a fresh CardWebViewView$$State whenever CardWebViewPresenter needs a view
 * state.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CardWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardWebViewView$$State`()
    }
}
