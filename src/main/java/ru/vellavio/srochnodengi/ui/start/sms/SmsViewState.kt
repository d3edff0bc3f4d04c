/*
 * Moxy view state for SmsView. Each method builds a command object and passes it to the queue
 * through beforeApply. Only if views are attached does it call the same method on each of them and
 * then afterApply. With no view attached, only the queue holds the command, and its strategy
 * decides what replays on attach: AddToEndStrategy keeps every call, OneExecutionStateStrategy
 * keeps a call until it is applied once, and SkipStrategy drops it.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `SmsView$$State` : MvpViewState<SmsView>(), SmsView {

    /**
     * Under SkipStrategy, a close request made while no view is attached is lost, not replayed.
     */
    override fun closeKeyboard() {
        val viewCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.closeKeyboard()
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * A message is shown once; if no view is attached, it waits in the queue for the next view.
     */
    override fun showMessage(message: String, title: String) {
        val viewCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.showMessage(message, title)
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun showProgress(flag: Boolean) {
        val viewCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.showProgress(flag)
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Each showProgress call is appended, so a re-attached view replays every on and off toggle in
     * order, ending with the latest.
     */
    inner class ShowProgressCommand constructor(val flag: Boolean) : ViewCommand<SmsView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.showProgress(flag)
        }

    }

    inner class ShowMessageCommand constructor(val message: String, val title: String) : ViewCommand<SmsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.showMessage(message, title)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SmsView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.closeKeyboard()
        }
    }

    override fun onMainActivity() {
        val viewCommand = OnMainActivityCommand()
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.onMainActivity()
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Resend visibility is appended like the timer text, so both the hide at the start of a
     * countdown and the show at its end replay.
     */
    override fun resendVisibility(resendVisibility: Boolean) {
        val viewCommand = ResendVisibilityCommand(resendVisibility)
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.resendVisibility(resendVisibility)
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * With AddToEndStrategy, every countdown tick appends a command, so a view that attaches
     * mid-countdown receives all earlier texts in order before the current one.
     */
    override fun setTimerText(text: String) {
        val viewCommand = SetTimerTextCommand(text)
        mViewCommands.beforeApply(viewCommand)
        if(mViews != null && !mViews.isEmpty())
        {
            for(view in mViews) view.setTimerText(text)
            mViewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Kept in the queue until a view receives it once, then removed, so it is not replayed.
     */
    inner class OnMainActivityCommand : ViewCommand<SmsView>("onMainActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.onMainActivity()
        }

    }

    inner class ResendVisibilityCommand constructor(val resendVisibility: Boolean) : ViewCommand<SmsView>("resendVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.resendVisibility(resendVisibility)
        }

    }

    inner class SetTimerTextCommand constructor(val text: String) : ViewCommand<SmsView>("setTimerText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.setTimerText(text)
        }

    }

}
