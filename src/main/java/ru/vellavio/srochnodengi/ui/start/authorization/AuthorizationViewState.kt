/*
 * Sits between the presenter and the attached views. Each view call is wrapped in a command,
 * stored according to its strategy, then sent to every attached view. When no view is attached,
 * the call stops after storing, so views attached later get the stored commands replayed.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `AuthorizationView$$State` : MvpViewState<AuthorizationView>(), AuthorizationView {
    /**
     * SkipStrategy does not keep the command, so a closeKeyboard issued while no view is attached
     * is lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<AuthorizationView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: AuthorizationView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val viewCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        // Returns before afterApply, so a stored command stays queued until a view attaches and it
        // is replayed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * OneExecutionStateStrategy keeps the message only until it has been shown once, so the dialog
     * does not reappear on later reattaches.
     */
    inner class ShowMessageCommand(val message: String,
                                   val title: String) : ViewCommand<AuthorizationView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthorizationView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showMessage(message: String, title: String) {
        val viewCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * AddToEndStrategy keeps every call in order: showProgress(true) followed by
     * showProgress(false) both replay on reattach, leaving the bar hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<AuthorizationView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AuthorizationView) {
            mvpView.showProgress(flag)
        }
    }

    override fun showProgress(flag: Boolean) {
        val viewCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(viewCommand)
    }

}
