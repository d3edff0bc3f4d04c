/*
 * Moxy view state for EmptyLoanView. Each view method wraps its call in a command and lets that
 * command's strategy record it. It then forwards the call to every attached view and lets the
 * strategy finish. When no view is attached, the method returns before afterApply, so a recorded
 * command stays queued and reaches the next view that attaches. The inner command classes carry
 * the call's arguments and name the strategy that decides whether a command is kept, delivered
 * once, or never kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `EmptyLoanView$$State` : MvpViewState<EmptyLoanView>(), EmptyLoanView {


    override fun checkLoan() {
        val checkLoanCommand = CheckLoanCommand()
        // beforeApply runs first so the strategy records the command even when no view is there to
        // receive it.
        mViewCommands.beforeApply(checkLoanCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.checkLoan()
        }

        // This is reached only after at least one view got the call, and the strategy may now drop
        // the command from the queue.
        mViewCommands.afterApply(checkLoanCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(closeKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(message: String, title: String) {
        val showMessageCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(showMessageCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(showMessageCommand)
    }


    override fun showProgress(flag: Boolean) {
        val showProgressCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(showProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(showProgressCommand)
    }


    inner class ShowProgressCommand (val flag: Boolean)
        : ViewCommand<EmptyLoanView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmptyLoanView) {
            mvpView.showProgress(flag)
        }
    }

    inner class ShowMessageCommand (val message: String, val title: String)
        : ViewCommand<EmptyLoanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmptyLoanView) {
            mvpView.showMessage(message, title)
        }
    }

    inner class CloseKeyboardCommand
        : ViewCommand<EmptyLoanView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: EmptyLoanView) {
            mvpView.closeKeyboard()
        }
    }

    inner class CheckLoanCommand
        : ViewCommand<EmptyLoanView>("checkLoan", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmptyLoanView) {
            mvpView.checkLoan()
        }
    }
}
