/*
 * Gives ActionTakePhotoPresenter a new ActionTakePhotoView$$State on each getViewState call, the
 * queue its view commands pass through.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ActionTakePhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActionTakePhotoView$$State`()
    }
}
