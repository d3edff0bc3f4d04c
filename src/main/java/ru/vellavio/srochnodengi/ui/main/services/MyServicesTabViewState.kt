/*
 * Records and forwards every MyServicesTabView call for Moxy, so the presenter can call it whether
 * or not a fragment is attached. Each method wraps its arguments in a command, lets the queue
 * apply that command's strategy, calls every attached view, then reports the command as applied.
 * Because the strategies differ, a newly attached view receives queued progress changes in order.
 * It also gets, exactly once, any list or message that no view has seen yet, and never a keyboard
 * request made while it was away.
 */
package ru.vellavio.srochnodengi.ui.main.services

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.MyServiceResp

class `MyServicesTabView$$State` : MvpViewState<MyServicesTabView>(), MyServicesTabView {
    override fun updateList(list: List<MyServiceResp>) {
        val updateListCommand = UpdateListCommand(list)

        mViewCommands.beforeApply(updateListCommand)

        // With no view attached the method returns after beforeApply, so a one-execution list
        // stays queued and is delivered once the next view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateList(list)
        }

        // Runs only after a delivery; here OneExecutionStateStrategy removes the list command, so
        // views that reattach don't get it again.
        mViewCommands.afterApply(updateListCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()

        // SkipStrategy keeps nothing, so a keyboard request made with no view attached is lost.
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

    inner class UpdateListCommand constructor(val list: List<MyServiceResp>) :
            ViewCommand<MyServicesTabView>("updateList",OneExecutionStateStrategy::class.java) {


        override fun apply(view: MyServicesTabView) {
            view.updateList(list)
        }
    }

    inner class CloseKeyboardCommand constructor() :
            ViewCommand<MyServicesTabView>("closeKeyboard",SkipStrategy::class.java) {

        override fun apply(view: MyServicesTabView) {
            view.closeKeyboard()
        }
    }

    inner class ShowMessageCommand constructor(val message: String, val title: String) :
            ViewCommand<MyServicesTabView>("showMessage",OneExecutionStateStrategy::class.java) {

        override fun apply(view: MyServicesTabView) {
            view.showMessage(message, title)
        }
    }

    inner class ShowProgressCommand constructor(val flag: Boolean) :
            ViewCommand<MyServicesTabView>("showProgress",AddToEndStrategy::class.java) {

        override fun apply(view: MyServicesTabView) {
            view.showProgress(flag)
        }
    }
}
