/*
 * Gives Moxy a new `ReferenceView$$State` whenever it needs the view state for ReferencePresenter.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReferencePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReferenceView$$State`()
    }
}
