/*
 * This Moxy view state for CardWebViewView records each view call as a command and forwards it to
 * every attached view. Each call passes through mViewCommands before and after delivery. The
 * command's strategy decides whether it is kept and replayed to views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `CardWebViewView$$State` : MvpViewState<CardWebViewView>(), CardWebViewView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // The command is registered before the empty check, so its strategy can hold it even when
        // no view is attached yet.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        // This is reached only after the views have received the call. The strategy may now drop
        // the command, as OneExecutionStateStrategy does.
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
     * AddToEndStrategy keeps every progress command, so a reattached view replays the on/off
     * changes in order.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<CardWebViewView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardWebViewView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * The message is removed once it reaches a view, so it does not show again after reattach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<CardWebViewView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardWebViewView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never stores this command, so only views attached at the moment of the call
     * close their keyboard.
     */
    inner class CloseKeyboardCommand : ViewCommand<CardWebViewView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: CardWebViewView) {
            mvpView.closeKeyboard()
        }
    }

}
