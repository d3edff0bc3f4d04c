/*
 * Moxy view state for LoanConfirmView. Every view method builds a command holding its arguments,
 * passes it to mViewCommands.beforeApply, forwards the call to each attached view and then calls
 * afterApply. The strategy named in each command constructor decides what a later attached view
 * receives: AddToEnd commands are replayed in call order, OneExecution commands are dropped once
 * delivered, and Skip commands are never stored. With no view attached, the call stops after
 * beforeApply.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `LoanConfirmView$$State` : MvpViewState<LoanConfirmView>(), LoanConfirmView {
    override fun setTimerText(text: String) {
        // Each call appends another SetTimerTextCommand under AddToEndStrategy, so a view
        // attaching later receives every stored text in order, ending with the latest one.
        val command = SetTimerTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTimerText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the argument so that apply can repeat the call on a view attached later.
     */
    inner class SetTimerTextCommand internal constructor(val text: String) : ViewCommand<LoanConfirmView>("setTimerText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
            mvpView.setTimerText(text)
        }
    }

    override fun resendVisibility(resendVisibility: Boolean) {
        // Example: resendVisibility(false) and then resendVisibility(true) are both appended, so a
        // newly attached view runs them in order and ends with true.
        val command = ResendVisibilityCommand(resendVisibility)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.resendVisibility(resendVisibility)
        }
        mViewCommands.afterApply(command)
    }

    inner class ResendVisibilityCommand internal constructor(val resendVisibility: Boolean) : ViewCommand<LoanConfirmView>("resendVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
            mvpView.resendVisibility(resendVisibility)
        }
    }

    override fun setInitialAgreementCheckBox(isChecked: Boolean) {
        // Unlike the AddToEnd methods here, this command is removed in afterApply once an attached
        // view has run it, matching the annotation on LoanConfirmView. A call made while detached
        // is kept and runs once on the next attach.
        val command = SetInitialAgreementCheckBoxCommand(isChecked)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setInitialAgreementCheckBox(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetInitialAgreementCheckBoxCommand internal constructor(val isChecked: Boolean) : ViewCommand<LoanConfirmView>("setInitialAgreementCheckBox", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
            mvpView.setInitialAgreementCheckBox(isChecked)
        }
    }

    override fun showLoanInfoNew(summ: Double, days: Int, interestRate: String, totalWithPercent: Double, innuitetpay: Double?, payCount: Int, isPayCountVisible: Boolean, percent: Double, endDay: String, endMoth: String, nextPaymentDate: String?) {
        // All eleven arguments, including the nullable innuitetpay and nextPaymentDate, are
        // captured in the command, so a reattached view is redrawn with the same loan figures.
        val command = ShowLoanInfoNewCommand(summ, days, interestRate, totalWithPercent, innuitetpay, payCount, isPayCountVisible, percent, endDay, endMoth, nextPaymentDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoanInfoNew(summ, days, interestRate, totalWithPercent, innuitetpay, payCount, isPayCountVisible, percent, endDay, endMoth, nextPaymentDate)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The property order must match showLoanInfoNew exactly because apply passes the values by
     * position. Swapping two Double parameters, such as summ and totalWithPercent, would still
     * compile.
     */
    inner class ShowLoanInfoNewCommand internal constructor(val summ: Double,
                                                            val days: Int,
                                                            val interestRate: String,
                                                            val totalWithPercent: Double,
                                                            val innuitetpay: Double?,
                                                            val payCount: Int,
                                                            val isPayCountVisible: Boolean,
                                                            val percent: Double,
                                                            val endDay: String,
                                                            val endMoth: String,
                                                            val nextPaymentDate: String?)  : ViewCommand<LoanConfirmView>("showLoanInfoNew", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
            mvpView.showLoanInfoNew(summ, days, interestRate, totalWithPercent, innuitetpay, payCount, isPayCountVisible, percent, endDay, endMoth, nextPaymentDate)
        }
    }

    override fun closeKeyboard() {
        // With SkipStrategy the command is never queued, so a closeKeyboard issued while no view
        // is attached has no effect later.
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

    inner class CloseKeyboardCommand internal constructor() : ViewCommand<LoanConfirmView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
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
     * A message shown to an attached view is not shown again after a reattach, while one raised
     * while detached appears once when a view attaches.
     */
    inner class ShowMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<LoanConfirmView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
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
     * Progress flags are replayed in call order, so the last flag sent decides whether a
     * reattached view shows progress.
     */
    inner class ShowProgressCommand internal constructor(val flag: Boolean) : ViewCommand<LoanConfirmView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanConfirmView) {
            mvpView.showProgress(flag)
        }
    }
}
