/*
 * Gives Moxy a new SmsView state object that queues and replays the presenter's commands.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this class by name
class `SmsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SmsView$$State`()
    }
}
