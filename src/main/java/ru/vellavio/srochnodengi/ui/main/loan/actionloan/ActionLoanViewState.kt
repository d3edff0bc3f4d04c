/*
 * Stands between the presenter and the view. Each view call is wrapped in a command, recorded in
 * mViewCommands through beforeApply, and then forwarded to every attached view. When at least one
 * view is attached, afterApply lets the command's strategy decide whether it stays queued. When no
 * view is attached, the command stays in mViewCommands under its strategy, so Moxy can replay it
 * once a view attaches.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ActionLoanView$$State` : MvpViewState<ActionLoanView>(), ActionLoanView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        // With no attached views, afterApply is skipped, so the command stays in mViewCommands.
        if (mViews?.isNotEmpty() == true) {
            for (cmd in mViews!!) {
                cmd.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews?.isNotEmpty() == true) {
            for (cmd in mViews!!) {
                cmd.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews?.isNotEmpty() == true) {
            for (cmd in mViews!!) {
                cmd.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy keeps no record, so closing the keyboard is lost if no view is attached.
     */
    inner class CloseKeyboardCommand : ViewCommand<ActionLoanView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ActionLoanView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Kept until it has been applied once and then dropped, so an error dialog is not shown again
     * after re-attach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ActionLoanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ActionLoanView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * Appended to the queue, so every progress change is replayed in order when a view
     * re-attaches.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ActionLoanView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ActionLoanView) {
            mvpView.showProgress(flag)
        }
    }
}
