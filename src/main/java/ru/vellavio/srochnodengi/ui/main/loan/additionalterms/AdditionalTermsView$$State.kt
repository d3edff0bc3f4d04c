/*
 * Records each AdditionalTermsView call as a ViewCommand and forwards it to every attached view.
 * Each method builds its command and passes it through beforeApply. It then returns early if no
 * view is attached, or calls every view and then afterApply. The strategy named in each command
 * class decides what the queue keeps for views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `AdditionalTermsView$$State` : MvpViewState<AdditionalTermsView>(), AdditionalTermsView  {
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        // Returning before afterApply leaves the command as beforeApply stored it, so with no view
        // attached a message waits for the next attach instead of being dropped.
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
     * SkipStrategy stores nothing, so a keyboard close issued while no view is attached is lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<AdditionalTermsView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: AdditionalTermsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy drops the message from the queue in afterApply, so it is shown
     * once and not replayed.
     */
    inner class ShowMessageCommand( val message: String,  val title: String) : ViewCommand<AdditionalTermsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdditionalTermsView) {
            mvpView.showMessage(message,title)
        }
    }

    inner class ShowProgressCommand(val flag:Boolean) : ViewCommand<AdditionalTermsView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdditionalTermsView) {
            mvpView.showProgress(flag)
        }
    }
}
