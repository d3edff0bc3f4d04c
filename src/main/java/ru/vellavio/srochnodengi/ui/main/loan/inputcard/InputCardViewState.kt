/*
 * Stands between InputCardPresenter and its views. Each InputCardView call is wrapped as a
 * command, recorded in mViewCommands by its strategy, and forwarded to every attached view. Each
 * method runs in the same order: build the command, call beforeApply, return early when no view is
 * attached, call each view, then call afterApply. Because of this, a view that attaches later can
 * still be replayed the commands its strategies kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `InputCardView$$State` : MvpViewState<InputCardView>(), InputCardView {
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // beforeApply runs before the attached-view check, so the strategy can keep the command
        // while no view is present. The early return skips afterApply in that case.
        mViewCommands.beforeApply(command)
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
     * AddToEndStrategy queues every call, so a view that attaches later replays the true/false
     * sequence in order and ends in the last progress state.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<InputCardView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: InputCardView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy keeps a message only until one view has applied it, so it is not
     * shown again on re-attach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<InputCardView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: InputCardView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never stores the command, so a keyboard close issued with no view attached is
     * lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<InputCardView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: InputCardView) {
            mvpView.closeKeyboard()
        }
    }
}
