/*
 * Stands between the PIN presenter and its attached PinView instances. Each call becomes a
 * ViewCommand that is recorded in mViewCommands, sent to every attached view and then finalized.
 * Each inner command class sets the strategy that decides whether a call is kept and replayed when
 * a view attaches. Progress, the error flag and dots use AddToEnd; dialogs and navigation use
 * OneExecution; closing the keyboard uses Skip. Every method follows the same before-apply,
 * deliver, after-apply order shown in updateDot.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `PinView$$State` : MvpViewState<PinView>(), PinView {

    /**
     * Sequence shared by all methods below: the strategy records the command, attached views get
     * the direct call, then the strategy may finalize it.
     */
    override fun updateDot(length: Int) {
        val command = UpdateDotCommand(length)
        // Recording happens before the attached-view check, so a call made while no view is
        // attached is still kept if its strategy stores it.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a stored command stays queued and runs when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateDot(length)
        }
        // afterApply lets strategies such as OneExecution remove the command once it has been
        // delivered.
        mViewCommands.afterApply(command)
    }

    override fun setPincodeError(flag : Boolean) {
        val command = SetPincodeErrorCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPincodeError(flag)
        }
        mViewCommands.afterApply(command)
    }

    override fun openMainScreen() {
        val command = OpenMainScreenCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openMainScreen()
        }
        mViewCommands.afterApply(command)
    }

    override fun showConfirmErrorMessage(message: String, title: String) {
        val command = ShowConfirmErrorMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showConfirmErrorMessage(message, title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInputForgotMessage(message: String, title: String) {
        val command = ShowInputForgotMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInputForgotMessage(message, title)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * closeKeyboard, showMessage and showProgress come from BaseView rather than PinView but are
     * routed through the same queue.
     */
    override fun closeKeyboard() {
        // Skip strategy keeps nothing, so a call made while no view is attached is dropped.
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
     * AddToEnd appends every call, so a view that attaches late replays each progress toggle in
     * order and ends on the latest flag.
     */
    inner class ShowProgressCommand internal constructor(val flag: Boolean) : ViewCommand<PinView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecution keeps the dialog only until one delivery, so the message appears once rather
     * than on every reattach.
     */
    inner class ShowMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<PinView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.showMessage(message, title)
        }
    }

    inner class CloseKeyboardCommand internal constructor() : ViewCommand<PinView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowInputForgotMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<PinView>("showInputForgotMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.showInputForgotMessage(message, title)
        }
    }

    inner class ShowConfirmErrorMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<PinView>("showConfirmErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.showConfirmErrorMessage(message, title)
        }
    }

    /**
     * A navigation request made while detached runs once on the next attach, then leaves the
     * queue.
     */
    inner class OpenMainScreenCommand internal constructor() : ViewCommand<PinView>("openMainScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.openMainScreen()
        }
    }

    /**
     * The strategy is fixed here even though the interface method carries no annotation.
     */
    inner class SetPincodeErrorCommand internal constructor(val flag : Boolean) : ViewCommand<PinView>("setPincodeError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.setPincodeError(flag)
        }
    }

    /**
     * Each length is appended, so after typing three digits a reattached view replays updateDot
     * with 1, 2 and 3 in that order.
     */
    inner class UpdateDotCommand internal constructor(val length: Int) : ViewCommand<PinView>("updateDot", AddToEndStrategy::class.java) {

        override fun apply(mvpView: PinView) {
            mvpView.updateDot(length)
        }
    }
}
