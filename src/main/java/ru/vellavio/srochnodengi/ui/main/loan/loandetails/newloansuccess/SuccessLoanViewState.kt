/*
 * Stands in for the real views: each view method becomes a command object that is queued in
 * mViewCommands and applied to every attached view. Each override follows the same order. It
 * builds the command and calls beforeApply, returns if no view is attached, calls the same method
 * on every view, then calls afterApply. The strategy class named in each command decides whether
 * the command stays queued for views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `SuccessLoanView$$State` : MvpViewState<SuccessLoanView>(), SuccessLoanView {
    override fun initView(loanDetailResponse: LoanDetailResponse, showPayCount: Boolean) {
        val command = InitViewCommand(loanDetailResponse, showPayCount)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, but beforeApply has already queued the command, so a
        // view that attaches later still gets initView.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.initView(loanDetailResponse, showPayCount)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds a copy of the arguments so that apply can replay the call on a view that attaches
     * after it was made.
     */
    inner class InitViewCommand(val loanDetailResponse: LoanDetailResponse, val showPayCount: Boolean) : ViewCommand<SuccessLoanView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SuccessLoanView) {
            mvpView.initView(loanDetailResponse, showPayCount)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        // SkipStrategy does not queue the command, so a closeKeyboard call made while no view is
        // attached is lost.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.closeKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<SuccessLoanView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: SuccessLoanView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        // OneExecutionStateStrategy keeps the message queued until it reaches a view. afterApply
        // then removes it, so it shows only once.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showMessage(message, title)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<SuccessLoanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SuccessLoanView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        // Each true or false is appended to the queue, so a view that attaches later replays the
        // whole sequence and ends on the last value.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showProgress(flag)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<SuccessLoanView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SuccessLoanView) {
            mvpView.showProgress(flag)
        }
    }

}
