/*
 * Sits between LoanPaidPresenter and its attached views. Each method wraps its arguments in a
 * command, records the command in the queue, forwards the call to every attached view and then
 * reports it applied. Each command class replays the same call on a view, and its strategy decides
 * whether the call is kept for views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `LoanPaidView$$State` : MvpViewState<LoanPaidView>(), LoanPaidView {

    override fun initView(it: LoanDetailResponse) {
        val command = InitViewCommand(it)
        mViewCommands.beforeApply(command)

        // With no view attached this returns before afterApply, so the queued command waits to be
        // replayed to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.initView(it)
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

    override fun showProgress(flag: Boolean) {
        // Example: calling showProgress(true) and then showProgress(false) with no view attached
        // queues both commands, and a view that attaches later receives true and then false.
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
     * AddToEndStrategy appends every call to the queue, so each progress change is replayed in
     * order.
     */
    inner class ShowProgressCommand(val flag: Boolean) :
        ViewCommand<LoanPaidView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoanPaidView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command once it has run on a view, so the same message
     * dialog is not shown again when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String, val title: String) :
        ViewCommand<LoanPaidView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: LoanPaidView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never queues the command, so closeKeyboard is lost when no view is attached.
     */
    inner class CloseKeyboardCommand : ViewCommand<LoanPaidView>(
        "closeKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: LoanPaidView) {
            mvpView.closeKeyboard()
        }
    }

    inner class InitViewCommand(val it: LoanDetailResponse) : ViewCommand<LoanPaidView>(
        "initView",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: LoanPaidView) {
            mvpView.initView(it)
        }
    }

}
