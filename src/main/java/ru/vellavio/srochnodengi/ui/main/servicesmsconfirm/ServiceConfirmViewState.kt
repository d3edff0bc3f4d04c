/*
 * Records each ServiceConfirmView call as a Moxy command and forwards it to the attached views, so
 * a view that attaches later can be caught up. Each override builds a command, passes it to
 * mViewCommands.beforeApply, calls every attached view, then calls afterApply. The inner command
 * classes replay the same call through apply. The strategy named in each command decides what the
 * queue keeps: timer text, resend visibility and progress stay in order, messages stay only until
 * shown once, and keyboard closing is never kept.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

open class `ServiceConfirmView$$State` : MvpViewState<ServiceConfirmView>(), ServiceConfirmView {

    override fun setTimerText(text: String) {
        val setTimerTextCommand = SetTimerTextCommand(text)
        // Queuing happens before the view check, so with no view attached the call is still stored
        // for replay under its strategy.
        mViewCommands.beforeApply(setTimerTextCommand)

        // With zero views the method returns before afterApply, so a one-shot command stays queued
        // until a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTimerText(text)
        }

        // afterApply lets the strategy drop commands that must not replay, such as a message
        // already delivered.
        mViewCommands.afterApply(setTimerTextCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(closeKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(message: String, title: String) {
        val showMessageCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(showMessageCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(showMessageCommand)
    }

    override fun showProgress(flag: Boolean) {
        val showProgressCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(showProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(showProgressCommand)
    }

    override fun resendVisibility(resendVisibility: Boolean) {
        val resendVisibilityCommand = ResendVisibilityCommand(resendVisibility)
        mViewCommands.beforeApply(resendVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.resendVisibility(resendVisibility)
        }

        mViewCommands.afterApply(resendVisibilityCommand)
    }

    /**
     * AddToEndStrategy appends every call, so a reattached view replays each visibility change in
     * order and ends on the latest value.
     */
    inner class ResendVisibilityCommand(val resendVisibility: Boolean) : ViewCommand<ServiceConfirmView>("resendVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ServiceConfirmView) {
            mvpView.resendVisibility(resendVisibility)
        }
    }

    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ServiceConfirmView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ServiceConfirmView) {
            mvpView.showProgress(flag)
        }
    }

    inner class ShowMessageCommand constructor(val message: String, val title: String) : ViewCommand<ServiceConfirmView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServiceConfirmView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy stores nothing, so a close-keyboard request made while no view is attached is
     * lost.
     */
    inner class CloseKeyboardCommand constructor() : ViewCommand<ServiceConfirmView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ServiceConfirmView) {
            mvpView.closeKeyboard()
        }
    }

    inner class SetTimerTextCommand(val text: String) : ViewCommand<ServiceConfirmView>("setTimerText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ServiceConfirmView) {
            mvpView.setTimerText(text)
        }
    }
}
