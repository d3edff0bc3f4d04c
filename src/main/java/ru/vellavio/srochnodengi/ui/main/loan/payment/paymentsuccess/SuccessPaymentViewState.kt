/*
 * Stands between the presenter and any attached success-payment screens. Each call is wrapped in a
 * command object, queued according to that command's strategy, and then forwarded to every
 * attached view. A view that attaches later, for example after a configuration change, has the
 * queued commands replayed to it so it can rebuild its state. The queue (mViewCommands) and the
 * attached views (mViews) come from MvpViewState and are shared by all five methods.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse

class `SuccessPaymentView$$State` : MvpViewState<SuccessPaymentView>(), SuccessPaymentView {

    /**
     * Every method below follows the same steps: record, check, forward, finish. beforeApply runs
     * before the view check, so a call made while no screen is attached is still kept or dropped
     * according to its command's strategy.
     */
    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so a command waiting for a
        // view stays in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        // afterApply runs only after live views have received the call. This lets a strategy such
        // as OneExecutionStateStrategy drop a command that has now been shown.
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

    override fun initInfo(limit: LoanLimitsResponse, loan: LoanDetailResponse) {
        val command = InitInfoCommand(limit, loan)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initInfo(limit, loan)
        }

        mViewCommands.afterApply(command)
    }

    override fun initView(it: LoanLimitsResponse) {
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
     * AddToEndStrategy appends each call to the queue, so every progress toggle is replayed in
     * order to a newly attached view.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<SuccessPaymentView>(
        "showProgress",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: SuccessPaymentView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy queues the message until a view sees it and then removes it, so
     * the dialog is not shown again on reattach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<SuccessPaymentView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuccessPaymentView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy keeps nothing, so a keyboard close issued while no view is attached is lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<SuccessPaymentView>(
        "closeKeyboard",
        SkipStrategy::class.java
    ) {

        override fun apply(mvpView: SuccessPaymentView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Both responses are held by the command and replayed together, so a reattached view gets the
     * same limits and loan it was first given.
     */
    inner class InitInfoCommand(val limit: LoanLimitsResponse, val loan: LoanDetailResponse) : ViewCommand<SuccessPaymentView>(
        "initInfo",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: SuccessPaymentView) {
            mvpView.initInfo(limit, loan)
        }
    }

    inner class InitViewCommand(val it: LoanLimitsResponse) : ViewCommand<SuccessPaymentView>(
        "initView",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: SuccessPaymentView) {
            mvpView.initView(it)
        }
    }
}
