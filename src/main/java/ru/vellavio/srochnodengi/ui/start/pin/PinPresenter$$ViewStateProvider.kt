/*
 * Supplies the view state for PinPresenter: each call creates a new PinView$$State that records
 * commands and replays them to attaching views.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PinPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PinView$$State`()
    }

}
