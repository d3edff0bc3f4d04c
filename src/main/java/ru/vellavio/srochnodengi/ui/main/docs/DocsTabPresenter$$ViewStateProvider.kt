/*
 * Supplies DocsTabPresenter with its view state, a new DocsTabView$$State object that records the
 * calls made to the view.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocsTabPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocsTabView$$State`()
    }
}
