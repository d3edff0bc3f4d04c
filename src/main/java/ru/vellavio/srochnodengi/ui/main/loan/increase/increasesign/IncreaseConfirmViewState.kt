/*
 * Buffers and forwards calls to the loan-increase confirmation screen, so that a view which was
 * detached during a call, or is recreated later, still receives them. Every override builds a
 * command holding its arguments and passes it to mViewCommands.beforeApply. It then delivers the
 * call to each view in mViews and finishes with afterApply. The early return on a null or empty
 * view set skips both delivery and afterApply, so the command stays queued until a view attaches.
 * Each command class names its method and the strategy that governs how it is stored and replayed.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `IncreaseConfirmView$$State` : MvpViewState<IncreaseConfirmView>(), IncreaseConfirmView {

    /**
     * This command is one-shot: once it has been delivered, afterApply removes it, so a recreated
     * view is not given the initial checkbox value a second time.
     */
    override fun setInitialAgreementCheckBox(isChecked: Boolean) {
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

    /**
     * Each visibility change is appended to the queue; on reattach the calls replay in order, so
     * the last value passed is what the view ends up with.
     */
    override fun resendVisibility(resendVisibility: Boolean) {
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

    /**
     * Every timer update is appended, so a view attaching after three ticks replays all three
     * texts in turn and ends on the latest.
     */
    override fun setTimerText(text: String) {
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
     * An override cannot restate the interface default, so the value recorded here is whatever the
     * caller passed, or false if the argument was omitted.
     */
    override fun successConfirm(error: Boolean) {
        val command = SuccessConfirmCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.successConfirm(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If this is called several times, every call is queued, and a reattached view receives each
     * showExtraTerms value in call order.
     */
    override fun initAgreement(showExtraTerms: Boolean) {
        val command = InitAgreementCommand(showExtraTerms)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initAgreement(showExtraTerms)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress toggles pile up under AddToEnd, so a long-lived screen can replay many toggles,
     * ending on the most recent flag.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<IncreaseConfirmView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * After reaching an attached view, this command is removed, so a rotated screen does not pop
     * the same message twice.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<IncreaseConfirmView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * This command is never queued; a call made while no view is attached is simply dropped.
     */
    inner class CloseKeyboardCommand : ViewCommand<IncreaseConfirmView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Its OneExecutionStateStrategy mirrors the annotation on the interface method, while the
     * unannotated methods use AddToEnd.
     */
    inner class SetInitialAgreementCheckBoxCommand(val isChecked: Boolean) : ViewCommand<IncreaseConfirmView>("setInitialAgreementCheckBox", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.setInitialAgreementCheckBox(isChecked)
        }
    }

    inner class ResendVisibilityCommand(val resendVisibility: Boolean) : ViewCommand<IncreaseConfirmView>("resendVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.resendVisibility(resendVisibility)
        }
    }

    inner class SetTimerTextCommand(val text: String) : ViewCommand<IncreaseConfirmView>("setTimerText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.setTimerText(text)
        }
    }

    /**
     * Under AddToEnd, a view that reattaches after a confirmation receives successConfirm again
     * with the same error flag.
     */
    inner class SuccessConfirmCommand(val error: Boolean) : ViewCommand<IncreaseConfirmView>("successConfirm", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.successConfirm(error)
        }
    }

    inner class InitAgreementCommand(val showExtraTerms: Boolean) : ViewCommand<IncreaseConfirmView>("initAgreement", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.initAgreement(showExtraTerms)
        }
    }

    /**
     * Holds both the server detail response and the loan info, so that a replay passes the same
     * pair together.
     */
    inner class InitViewCommand(val it: LoanDetailResponse, val loanInfo: LoanInfo) : ViewCommand<IncreaseConfirmView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IncreaseConfirmView) {
            mvpView.initView(it, loanInfo)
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

    /**
     * Both arguments are stored in one command, so any later replay cannot mix a detail response
     * from one call with loan info from another.
     */
    override fun initView(it: LoanDetailResponse, loanInfo: LoanInfo) {
        val command = InitViewCommand(it, loanInfo)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initView(it, loanInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the message stays queued and is shown once to the next view that
     * attaches.
     */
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
