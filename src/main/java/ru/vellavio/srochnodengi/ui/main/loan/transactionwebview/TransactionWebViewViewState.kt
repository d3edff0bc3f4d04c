/*
 * Stands in for the view toward TransactionWebViewPresenter. Each view method wraps its arguments
 * in a command and passes the command to beforeApply on the command queue, which stores it or not
 * according to the command's strategy. The method then forwards the call to every attached view
 * and finally calls afterApply. Commands still held in the queue are replayed on views that attach
 * later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `TransactionWebViewView$$State` : MvpViewState<TransactionWebViewView>(), TransactionWebViewView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns after beforeApply and skips afterApply, so a
        // queued command waits for a view instead.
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
     * AddToEndStrategy keeps each progress command queued, so a view that attaches later replays
     * the toggles in order.
     */
    inner class ShowProgressCommand(val flag: Boolean) :
        ViewCommand<TransactionWebViewView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: TransactionWebViewView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy removes the message once a view has received it, so it is not
     * shown again when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String, val title: String) :
        ViewCommand<TransactionWebViewView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionWebViewView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy does not queue this command, so a call made with no view attached is lost.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<TransactionWebViewView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: TransactionWebViewView) {
            mvpView.closeKeyboard()
        }
    }
}
