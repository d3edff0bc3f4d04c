/*
 * Sits between the presenter and the attached TermsActionView instances. Each view method wraps
 * its arguments in a command and gives it to the queue, which stores it by strategy. The call then
 * goes to every attached view, and the queue is told it was applied. With no view attached, the
 * call reaches no view and afterApply is skipped.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Each call is recorded as a command so that views attached later get it replayed per its strategy.
open class `TermsActionView$$State` : MvpViewState<TermsActionView>(), TermsActionView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        // This runs even when no view is attached, so strategies that store commands keep them for
        // views that attach later.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy stores no copy, so a closeKeyboard made while no view is attached is lost and
     * never replayed.
     */
    open inner class CloseKeyboardCommand internal constructor()
        : ViewCommand<TermsActionView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: TermsActionView) {
            mvpView.closeKeyboard()
        }
    }

    override fun updateList(list: List<Any>) {
        val command = UpdateListCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateList(list)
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
     * AddToEndStrategy appends every call, so a view that attaches after three updateList calls
     * receives all three, in order.
     */
    open inner class UpdateListCommand internal constructor(@JvmField val list: List<Any>)
        : ViewCommand<TermsActionView>("updateList", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TermsActionView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Each showProgress(true) and showProgress(false) is queued, so a new view replays them in the
     * order they were called.
     */
    open inner class ShowProgressCommand internal constructor(@JvmField val flag: Boolean)
        : ViewCommand<TermsActionView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TermsActionView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the message until a view applies it and then drops it, so a
     * view that attaches again does not show it twice.
     */
    open inner class ShowMessageCommand internal constructor(@JvmField val message: String, @JvmField val title: String)
        : ViewCommand<TermsActionView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TermsActionView) {
            mvpView.showMessage(message, title)
        }
    }
}
