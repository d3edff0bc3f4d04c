/*
 * Sits between PaylerWebViewPresenter and its views. Each view call becomes a command, which
 * mViewCommands records under its strategy. The command is then forwarded to every attached view
 * and marked as applied, so a view that attaches later can catch up on recorded commands.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `PaylerWebviewView$$State` : MvpViewState<PaylerWebviewView>(), PaylerWebviewView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the call stops here: the command stays as beforeApply recorded
        // it, and afterApply does not run.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call in order. If showProgress(true) and then
     * showProgress(false) arrive while no view is attached, both replay on attach and the overlay
     * ends up hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<PaylerWebviewView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PaylerWebviewView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once it has been applied, so a message is shown
     * once and not again on every reattach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<PaylerWebviewView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaylerWebviewView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy records nothing, so a closeKeyboard call made while no view is attached is
     * lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<PaylerWebviewView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: PaylerWebviewView) {
            mvpView.closeKeyboard()
        }
    }

}
