/*
 * Gives Moxy a new PaylerWebviewView$$State each time a view state is requested for
 * PaylerWebViewPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaylerWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaylerWebviewView$$State`()
    }
}
