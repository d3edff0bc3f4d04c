/*
 * Supplies the view state for NotFoundPresenter: each call returns a new NotFoundView$$State that
 * records view commands and replays them.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotFoundPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotFoundView$$State`()
    }

}
