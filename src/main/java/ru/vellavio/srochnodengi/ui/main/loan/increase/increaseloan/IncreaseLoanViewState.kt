/*
 * Records and forwards every call made on the increase-loan screen, so that a view attaching
 * later, or reattaching after being recreated, still receives those calls. Each override wraps its
 * arguments in a command object and lets mViewCommands apply that command's strategy to the stored
 * queue through beforeApply. It then forwards the call to each attached view and finishes with
 * afterApply. When no view is attached, the method returns before forwarding and before
 * afterApply, leaving the queued command to be replayed on attach. The strategy class passed to
 * each command decides whether that command is kept, run once, or never stored.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse

/**
 * Implements the view interface itself, so a presenter can call it exactly like a real view
 * whether or not one is currently attached.
 */
class `IncreaseLoanView$$State` : MvpViewState<IncreaseLoanView>(), IncreaseLoanView {

    override fun initLimit(it: LoanLimitsResponse) {
        val command = InitLimitCommand(it)
        // beforeApply must run before the early return; otherwise a call made while no view is
        // attached would be lost instead of replayed later.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initLimit(it)
        }

        // afterApply is skipped on the early return, which matters for one-shot commands: a
        // command that has not yet reached any view stays queued until one attaches.
        mViewCommands.afterApply(command)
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
     * AddToEnd keeps every call in order, so showProgress(true) followed by showProgress(false)
     * are both replayed on reattach, and the view ends with the flag false.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<IncreaseLoanView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseLoanView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * Runs once: after delivery to attached views, afterApply drops it from the queue, so a
     * restored view does not receive the same message again; with no view attached, it waits in
     * the queue.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<IncreaseLoanView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IncreaseLoanView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never stores this command, so a call made while no view is attached has no
     * effect at all.
     */
    inner class CloseKeyboardCommand : ViewCommand<IncreaseLoanView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: IncreaseLoanView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Repeated initLimit calls accumulate rather than replace one another, so a reattached view
     * receives every limits response in the order it was sent.
     */
    inner class InitLimitCommand(val it: LoanLimitsResponse) : ViewCommand<IncreaseLoanView>("initLimit", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseLoanView) {
            mvpView.initLimit(it)
        }
    }

    inner class InitViewCommand(val it: LoanDetailResponse) : ViewCommand<IncreaseLoanView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseLoanView) {
            mvpView.initView(it)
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

}
