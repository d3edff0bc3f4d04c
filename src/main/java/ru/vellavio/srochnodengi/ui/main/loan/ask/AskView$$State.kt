/*
 * Stands between AskPresenter and its attached AskView instances. Each call becomes a ViewCommand
 * that passes through beforeApply and is forwarded to every attached view, then passes through
 * afterApply. Each command class names a strategy that decides what the queue keeps for views that
 * attach later. showIncludePrice, showTittle and showProgress accumulate and replay in order. A
 * message is kept until shown once, and closing the keyboard is never kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `AskView$$State` : MvpViewState<AskView>(), AskView {
    override fun showIncludePrice(amount: Double, servicePrice: Double) {
        val command = ShowIncludePriceCommand(amount, servicePrice)
        mViewCommands.beforeApply(command)

        // With no view attached this stops before afterApply, so the command stays queued as
        // beforeApply left it and runs when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIncludePrice(amount, servicePrice)
        }

        mViewCommands.afterApply(command)

    }

    override fun showTittle(tittle: String) {
        val command = ShowTittleCommand(tittle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTittle(tittle)
        }

        mViewCommands.afterApply(command)

    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        // Unlike the other methods, an early return here loses the call, since SkipStrategy queued
        // nothing.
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

        // Skipping afterApply here keeps the message queued, so the dialog still appears once a
        // view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message,title)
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
     * SkipStrategy keeps no copy, so a keyboard close sent while detached never reaches a view.
     */
    inner class CloseKeyboardCommand : ViewCommand<AskView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: AskView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so a shown message is not shown
     * again after reattach.
     */
    inner class ShowMessageCommand( val message: String,  val title: String) : ViewCommand<AskView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AskView) {
            mvpView.showMessage(message,title)
        }
    }

    /**
     * Every true and false is appended, so on reattach the whole sequence replays and the last
     * call decides the final state.
     */
    inner class ShowProgressCommand(val flag:Boolean) : ViewCommand<AskView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AskView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * AddToEndStrategy keeps each title call, and all of them replay in order on reattach.
     */
    inner class ShowTittleCommand(val tittle: String) : ViewCommand<AskView>("showTittle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AskView) {
            mvpView.showTittle(tittle)
        }
    }

    /**
     * Each pair is appended rather than replaced; on reattach every stored pair is applied in
     * order, ending with the latest amounts.
     */
    inner class ShowIncludePriceCommand(val amount: Double, val servicePrice: Double) : ViewCommand<AskView>("showIncludePrice", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AskView) {
            mvpView.showIncludePrice(amount, servicePrice)
        }
    }

}
