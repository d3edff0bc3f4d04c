/*
 * Gives Moxy the view state for InputCardPresenter. A new InputCardView$$State is built on each
 * call, and it queues and replays the view's commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InputCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InputCardView$$State`()
    }
}
