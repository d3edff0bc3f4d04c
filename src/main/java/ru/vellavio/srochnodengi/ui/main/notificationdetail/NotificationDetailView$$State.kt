/*
 * Acts as a NotificationDetailView that records each call as a command and forwards it to the
 * attached views. Each method builds its command and hands it to mViewCommands.beforeApply. It
 * then calls the same method on every attached view, and calls afterApply only if at least one
 * view was present. The strategy on each command class decides what the queue keeps for views that
 * attach later.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

open class `NotificationDetailView$$State` : MvpViewState<NotificationDetailView>(), NotificationDetailView {

    override fun initView(title: String, msg: String) {
        val command = InitViewCommand(title, msg)
        mViewCommands.beforeApply(command)
        // With no attached view, the loop and afterApply are both skipped, so the command exists
        // only as beforeApply recorded it.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.initView(title, msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy keeps every progress command in order, so a view that attaches later
     * replays each flag change in sequence.
     */
    inner class ShowProgressCommand internal constructor(
            val flag: Boolean) : ViewCommand<NotificationDetailView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: NotificationDetailView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy delivers the message once and drops it after it is applied, so a
     * reattached view does not show it again.
     */
    inner class ShowMessageCommand internal constructor(
            val message: String, val title: String) : ViewCommand<NotificationDetailView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NotificationDetailView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy does not store the command, so it only reaches views attached at the moment of
     * the call.
     */
    inner class CloseKeyboardCommand internal constructor() : ViewCommand<NotificationDetailView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: NotificationDetailView) {
            mvpView.closeKeyboard()
        }
    }

    inner class InitViewCommand internal constructor(val title: String, val msg: String) : ViewCommand<NotificationDetailView>("initView", AddToEndStrategy::class.java) {

        override fun apply(mvpView: NotificationDetailView) {
            mvpView.initView(title, msg)
        }
    }
}
