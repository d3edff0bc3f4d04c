/*
 * Stands between NewCardPresenter and its attached views, turning each view call into a command.
 * Each override builds a command and registers it with mViewCommands through beforeApply. It then
 * forwards the call to every attached view and finishes with afterApply. With no view attached it
 * returns after beforeApply, so what happens to the command depends only on its strategy.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `NewCardView$$State` : MvpViewState<NewCardView>(), NewCardView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        // An early return skips afterApply, so the strategy's queue handling in beforeApply alone
        // decides whether the call reaches a view that attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy does not store the call, so closing the keyboard with no view attached is
     * simply lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<NewCardView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: NewCardView) {
            mvpView.closeKeyboard()
        }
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

    /**
     * OneExecutionStateStrategy keeps the message until it has been shown once, and afterApply
     * then drops it, so the dialog does not appear again when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<NewCardView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewCardView) {
            mvpView.showMessage(message, title)
        }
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
     * AddToEndStrategy appends every toggle, so a reattached view replays them in order; for
     * example, true then false ends with progress hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<NewCardView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NewCardView) {
            mvpView.showProgress(flag)
        }
    }
}
