/*
 * Proxies every ProtectionView call to the attached views and records it as a Moxy command, so
 * views that attach later can catch up. Each method wraps its arguments in a command, lets the
 * command queue apply that command's strategy, forwards the call to every attached view, then
 * tells the queue the command ran. The inner command classes hold the arguments and replay them
 * onto a view. Their strategy decides what the queue keeps: list updates and progress changes
 * accumulate, messages are kept only until shown once, and keyboard closing is never kept.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ProtectionView$$State` : MvpViewState<ProtectionView>(), ProtectionView {
    override fun updateList(list: List<Any>) {
        val updateListCommand = UpdateListCommand(list)

        // beforeApply runs first so the command is stored even when no view is attached; the early
        // return below then leaves it queued for the next view that attaches.
        mViewCommands.beforeApply(updateListCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateList(list)
        }

        mViewCommands.afterApply(updateListCommand)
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

        // Reached only when at least one view received the message, so a ShowMessageCommand leaves
        // the queue here and is not shown again.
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

    inner class UpdateListCommand constructor(val list: List<Any>) :
            ViewCommand<ProtectionView>("updateList",AddToEndStrategy::class.java) {


        override fun apply(view: ProtectionView) {
            view.updateList(list)
        }
    }

    inner class CloseKeyboardCommand constructor() :
            ViewCommand<ProtectionView>("closeKeyboard",SkipStrategy::class.java) {

        override fun apply(view: ProtectionView) {
            view.closeKeyboard()
        }
    }

    inner class ShowMessageCommand constructor(val message: String, val title: String) :
            ViewCommand<ProtectionView>("showMessage",OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProtectionView) {
            view.showMessage(message, title)
        }
    }

    inner class ShowProgressCommand constructor(val flag: Boolean) :
            ViewCommand<ProtectionView>("showProgress",AddToEndStrategy::class.java) {

        override fun apply(view: ProtectionView) {
            view.showProgress(flag)
        }
    }
}
