/*
 * Sits between the presenter and any attached ServiceOptionsView. Each call becomes a command that
 * mViewCommands records before it is sent to every attached view; afterApply then lets the
 * command's strategy update the record. The strategy decides whether a view that attaches later
 * replays the command.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Сгенерированный класс состояния, который определяет какие методы вью входят в состояние
 */
class `ServiceOptionsView$$State` : MvpViewState<ServiceOptionsView>(), ServiceOptionsView {

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns right after recording and skips afterApply.
        // The command then stays queued if its strategy kept it.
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
     * AddToEndStrategy keeps every progress call, so a view that attaches later replays each flag
     * change in order.
     */
    inner class ShowProgressCommand(
        @JvmField val flag: Boolean
    ) : ViewCommand<ServiceOptionsView>(
        "showProgress", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ServiceOptionsView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy drops the message after it has been shown once, so a reattached
     * view does not show it again.
     */
    inner class ShowMessageCommand(
        @JvmField val message: String, @JvmField val title: String
    ) : ViewCommand<ServiceOptionsView>(
            "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ServiceOptionsView) {
            mvpView.showMessage(this.message, this.title)
        }
    }

    /**
     * SkipStrategy never queues this command, so a view that attaches later does not close its
     * keyboard.
     */
    inner class CloseKeyboardCommand : ViewCommand<ServiceOptionsView>(
            "closeKeyboard", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ServiceOptionsView) {
            mvpView.closeKeyboard()
        }
    }
}
