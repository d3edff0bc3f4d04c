/*
 * Sits between CodePresenter and the attached CodeView instances. Each method records a command,
 * forwards the call to every attached view, then marks the command applied. The strategy on each
 * command decides what views that attach later receive: keyboard closing is dropped, a message is
 * shown once, and progress calls are appended and replayed.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `CodeView$$State` : MvpViewState<CodeView>(), CodeView {
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // afterApply runs only when some view received the call. With no view attached, the
        // command stays as beforeApply left it and is applied on the next attach.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<CodeView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the message until a view has shown it, so a result that
     * arrives while detached still appears once.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<CodeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy replays every showProgress call in order on reattach. For example, true
     * followed by false ends with progress hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<CodeView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showProgress(flag)
        }
    }

}
