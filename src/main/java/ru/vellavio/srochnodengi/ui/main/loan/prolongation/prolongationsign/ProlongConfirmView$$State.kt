/*
 * Sits between ProlongConfirmPresenter and its views by wrapping every ProlongConfirmView call in
 * a command. Each command is passed to mViewCommands.beforeApply, run on every attached view, and
 * then passed to afterApply. When no view is attached, the method returns right after beforeApply,
 * so the command is only kept in the queue for replay. The strategy on each command decides what
 * the queue keeps: AddToEnd appends and replays in order, OneExecution runs once and is then
 * dropped, and Skip is not kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

/**
 * Implements ProlongConfirmView itself, so the presenter calls it exactly as it would a real view.
 */
open class `ProlongConfirmView$$State` : MvpViewState<ProlongConfirmView>(), ProlongConfirmView {
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // beforeApply comes first so that the command is queued even when the early return below
        // skips the views.
        mViewCommands.beforeApply(command)
        // With no views attached, afterApply is skipped as well.
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.closeKeyboard()
        }
        // Runs only after every view has executed the command, and for OneExecution commands this
        // is where the command leaves the queue.
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String, title: String) {
        // message and title are captured in the command so that a replay shows the same text.
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.showMessage(message, title)
        }
        mViewCommands.afterApply(command)
    }

    override fun initView(response: LoanDetailResponse, loanInfo: LoanInfo) {
        val command = InitViewCommand(response, loanInfo)
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.initView(response, loanInfo)
        }
        mViewCommands.afterApply(command)
    }

    override fun successConfirm() {
        val command = SuccessConfirmCommand()
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.successConfirm()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress(flag: Boolean) {
        // Every progress toggle is appended under AddToEnd, so a new view replays the on/off
        // sequence and ends on the latest flag.
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.showProgress(flag)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTimerText(text: String) {
        // Called once per countdown second, and each text becomes another AddToEnd entry that is
        // replayed in order to a new view.
        val command = SetTimerTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.setTimerText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun resendVisibility(resendVisibility: Boolean) {
        val command = ResendVisibilityCommand(resendVisibility)
        mViewCommands.beforeApply(command)
        if (mViews== null|| mViews.isEmpty()) {
            return
        }
        for (mView in mViews) {
            mView.resendVisibility(resendVisibility)
        }
        mViewCommands.afterApply(command)
    }

    class ShowProgressCommand(val flag: Boolean) : ViewCommand<ProlongConfirmView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecution means a message reaches one attach and is not shown again on later ones.
     */
    class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ProlongConfirmView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * Skip means that if no view is attached, the keyboard request is lost rather than replayed.
     */
    class CloseKeyboardCommand() : ViewCommand<ProlongConfirmView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.closeKeyboard()
        }
    }

    class ResendVisibilityCommand(val resendVisibility: Boolean) : ViewCommand<ProlongConfirmView>("resendVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.resendVisibility(resendVisibility)
        }
    }

    /**
     * Keeps the response under the name it, together with loanInfo, and passes both unchanged to
     * initView.
     */
    class InitViewCommand(val it: LoanDetailResponse, val loanInfo: LoanInfo) : ViewCommand<ProlongConfirmView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.initView(it, loanInfo)
        }
    }

    /**
     * Because AddToEnd keeps it, successConfirm is replayed on every re-attach.
     */
    class SuccessConfirmCommand() : ViewCommand<ProlongConfirmView>("successConfirm", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.successConfirm()
        }
    }

    class SetTimerTextCommand(val text: String) : ViewCommand<ProlongConfirmView>("setTimerText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongConfirmView) {
            mvpView.setTimerText(text)
        }
    }
}
