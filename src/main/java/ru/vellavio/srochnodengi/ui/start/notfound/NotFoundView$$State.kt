/*
 * Stands between the presenter and its views. Each NotFoundView call becomes a command object,
 * which goes through three steps in order. First beforeApply records it in mViewCommands according
 * to its strategy. Next it is forwarded to every attached view, and then afterApply is called.
 * AddToEndStrategy keeps showProgress queued so it is replayed to views that attach later.
 * SkipStrategy keeps closeKeyboard out of the queue. OneExecutionStateStrategy removes showMessage
 * once it has been applied.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `NotFoundView$$State` : MvpViewState<NotFoundView>(), NotFoundView{
    override fun showProgress(flag: Boolean) {
        val currentViewCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(currentViewCommand)

        // With no view attached the method returns before afterApply, so the command stays as
        // beforeApply left it in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress(flag)
        }


        mViewCommands.afterApply(currentViewCommand)

    }

    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<NotFoundView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NotFoundView) {
            mvpView.showProgress(flag)
        }
    }

    override fun closeKeyboard() {
        val currentViewCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.closeKeyboard()
        }


        mViewCommands.afterApply(currentViewCommand)

    }

    inner class CloseKeyboardCommand : ViewCommand<NotFoundView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: NotFoundView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(message: String, title: String) {
        val currentViewCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(currentViewCommand)

        // If no view is attached, the message stays queued; it is shown once, and then dropped,
        // when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message, title)
        }


        mViewCommands.afterApply(currentViewCommand)

    }

    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<NotFoundView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotFoundView) {
            mvpView.showMessage(message, title)
        }
    }
}
