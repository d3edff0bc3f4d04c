/*
 * Sits between the presenter and any attached SelectCardView instances: it turns each call into a
 * command object, records it in the command queue according to that command's strategy, and
 * forwards the call to every attached view. Each method follows the same order: build the command,
 * call beforeApply, return early if no view is attached, call each view, then call afterApply.
 * Commands left in the queue are replayed through their apply method to views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate

class `SelectCardView$$State` : MvpViewState<SelectCardView>(), SelectCardView {
    override fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput) {
        val command = InitRvCommand(cards, email)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached; this is how the list setup reaches a view that is created later.
        mViewCommands.beforeApply(command)

        // With no attached views, afterApply is skipped and the command stays queued for replay.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initRv(cards, email)
        }

        mViewCommands.afterApply(command)
    }

    override fun showInvalidEmailDialog() {
        val command = ShowInvalidEmailDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showInvalidEmailDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showConfirmedCardDialog() {
        val command = ShowConfirmedCardDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showConfirmedCardDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because this command uses SkipStrategy, a keyboard close requested while no view is attached
     * is not kept for later.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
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

        if (mViews == null || mViews!!.isEmpty()) {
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

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call in the queue, so a newly attached view replays each
     * showProgress flag in order and ends on the latest one.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<SelectCardView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command queued only until it has been applied once;
     * afterApply then removes it, so the message is not shown again when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<SelectCardView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.showMessage(message, title)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SelectCardView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowConfirmedCardDialogCommand : ViewCommand<SelectCardView>("showConfirmedCardDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.showConfirmedCardDialog()
        }
    }

    inner class ShowInvalidEmailDialogCommand : ViewCommand<SelectCardView>("showInvalidEmailDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.showInvalidEmailDialog()
        }
    }

    /**
     * Holds the card list and email input by reference and replays initRv with them on each
     * reattach, since its strategy keeps it in the queue.
     */
    inner class InitRvCommand(val cards: List<CardItemVM>,val email: EmailInputDelegate.EmailInput) : ViewCommand<SelectCardView>("initRv", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectCardView) {
            mvpView.initRv(cards, email)
        }
    }

}
