/*
 * Moxy view state for LoanInfoView: each view method wraps its arguments in a command and passes
 * it to mViewCommands.beforeApply. If views are attached, it calls the same method on each of them
 * and then passes the command to afterApply. The strategy on each command decides whether the
 * command is replayed to views that attach later. AddToEnd commands are kept and replayed,
 * OneExecution runs once, and Skip is not stored.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

open class `LoanInfoView$$State` : MvpViewState<LoanInfoView>(), LoanInfoView {

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        // Recording the command before the view check keeps it for replay when no view is attached
        // yet.
        mViewCommands.beforeApply(command)

        // With no attached views, the method returns here, so afterApply is not called.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends each progress change, so a view that attaches later replays the
     * full sequence.
     */
    inner class ShowProgressCommand constructor(val flag: Boolean) : ViewCommand<LoanInfoView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.showProgress(flag)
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
     * OneExecutionStateStrategy shows the message once and does not repeat it after reattach.
     */
    inner class ShowMessageCommand constructor(val message: String, val title: String) : ViewCommand<LoanInfoView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy drops the command when no view is attached.
     */
    inner class CloseKeyboardCommand constructor() : ViewCommand<LoanInfoView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.closeKeyboard()
        }
    }

    override fun stateActionButton(flag: Boolean) {
        val command = StateActionButtonCommand(flag)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.stateActionButton(flag)
        }

        mViewCommands.afterApply(command)
    }

    inner class StateActionButtonCommand constructor(val flag: Boolean) : ViewCommand<LoanInfoView>("stateActionButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.stateActionButton(flag)
        }
    }

    override fun checkLoan() {
        val command = CheckLoanCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.checkLoan()
        }

        mViewCommands.afterApply(command)
    }

    inner class CheckLoanCommand constructor() : ViewCommand<LoanInfoView>("checkLoan", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.checkLoan()
        }
    }

    override fun initView(it: LoanDetailResponse) {

        val command = InitViewCommand(it)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initView(it)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The whole response is held in the command and replayed to views that attach later.
     */
    inner class InitViewCommand constructor(val it: LoanDetailResponse) : ViewCommand<LoanInfoView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanInfoView) {
            mvpView.initView(it)
        }
    }

}
