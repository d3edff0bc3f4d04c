/*
 * Queues each ChooseCardView call in Moxy's view state and forwards it, so a view that attaches
 * later or is recreated still gets the commands it should see. Each override wraps its arguments
 * in a matching command, records it with beforeApply, calls the same method on every attached
 * view, then calls afterApply. The nested command classes hold the arguments and a strategy that
 * decides what the queue keeps. AddToEnd keeps every call for replay, OneExecution keeps a call
 * only until it has been delivered once, and Skip never keeps it.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate

class `ChooseCardView$$State` : MvpViewState<ChooseCardView>(), ChooseCardView {

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // Recording happens before the null/empty check, so a call made while no view is attached
        // is still kept if its strategy keeps commands.
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setTitle(title)
            }
            // Reached only when at least one view received the call. For a one-execution command
            // this is the step that drops it from the queue, so with no view attached the command
            // stays pending until the next attach.
            mViewCommands.afterApply(command)
        }
    }

    override fun showInsuranceDialog() {
        val command = ShowInsuranceDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showInsuranceDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput) {
        val command = InitRvCommand(cards, email)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.initRv(cards, email)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the skip strategy, so a keyboard request made while no view is attached is lost.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Append-only, so repeated title calls pile up in the queue and are all replayed in order on
     * re-attach, with the last one winning.
     */
    inner class SetTitleCommand internal constructor(val title: String) :
        ViewCommand<ChooseCardView>("setTitle", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.setTitle(title)
        }
    }

    inner class ShowInsuranceDialogCommand internal constructor() :
        ViewCommand<ChooseCardView>("showInsuranceDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.showInsuranceDialog()
        }
    }

    inner class InitRvCommand internal constructor(val cards: List<CardItemVM>, val email: EmailInputDelegate.EmailInput) :
            ViewCommand<ChooseCardView>("initRv", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.initRv(cards, email)
        }
    }

    /**
     * Show and hide calls are both appended, so on re-attach a true followed by a false replays to
     * a hidden progress indicator.
     */
    inner class ShowProgressCommand internal constructor(val flag: Boolean) :
            ViewCommand<ChooseCardView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.showProgress(flag)
        }
    }

    inner class ShowMessageCommand internal constructor(val message: String, val title: String) :
            ViewCommand<ChooseCardView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.showMessage(message, title)
        }
    }

    inner class CloseKeyboardCommand internal constructor() :
            ViewCommand<ChooseCardView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: ChooseCardView) {
            mvpView.closeKeyboard()
        }
    }
}
