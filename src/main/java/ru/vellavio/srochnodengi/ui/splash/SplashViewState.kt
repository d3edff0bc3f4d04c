/*
 * Records SplashView calls as Moxy commands and forwards them to attached views, so views that
 * attach later can be caught up. Each method queues its command with beforeApply, returns early if
 * no view is attached, calls every attached view, then runs afterApply. The strategies keep
 * progress calls in order, keep messages only until delivered once, and never keep keyboard
 * closing.
 */
package ru.vellavio.srochnodengi.ui.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

open class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {



    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(closeKeyboardCommand)

        // Returning here skips afterApply, so the command stays queued for the next attached view.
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

        // Returning here skips afterApply, so the message stays queued and is shown once to the
        // next attached view.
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

    /**
     * AddToEndStrategy replays every progress toggle in order, so a new view ends on the last flag
     * sent.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<SplashView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showProgress(flag)
        }
    }

    inner class ShowMessageCommand constructor(val message: String, val title: String) : ViewCommand<SplashView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy keeps nothing, so this call has no effect when no view is attached.
     */
    inner class CloseKeyboardCommand constructor() : ViewCommand<SplashView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.closeKeyboard()
        }
    }

}
