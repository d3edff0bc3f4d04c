/*
 * Stands in for the attached service details views. Every BaseView call becomes a command and is
 * handed to the queue under its strategy. The call then goes to each attached view, and afterApply
 * runs only when at least one view received it. Calls made while no view is attached are replayed
 * from the queue later, except those under SkipStrategy.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ServiceDetailsView$$State` : MvpViewState<ServiceDetailsView>(), ServiceDetailsView {
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        // With no attached view, both delivery and afterApply are skipped, so the command waits in
        // the queue if its strategy kept it.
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
        val command =
            ShowProgressCommand(
                flag
            )
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every progress change is appended, so a view that reattaches replays the whole sequence in
     * order.
     */
    inner class ShowProgressCommand(val flag: Boolean) :
        ViewCommand<ServiceDetailsView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ServiceDetailsView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * After a message is shown, afterApply removes it, so it appears only once, even across
     * reattachment.
     */
    inner class ShowMessageCommand(val message: String, val title: String) :
        ViewCommand<ServiceDetailsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ServiceDetailsView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * Not stored, so a keyboard close requested while no view is attached is dropped.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<ServiceDetailsView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ServiceDetailsView) {
            mvpView.closeKeyboard()
        }
    }

}
