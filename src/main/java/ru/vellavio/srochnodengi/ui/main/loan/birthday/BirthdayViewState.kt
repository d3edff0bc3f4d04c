/*
 * Sits between the birthday presenter and its views. Each view method wraps the call in a command,
 * records it in mViewCommands by that command's strategy, forwards it to every attached view and
 * then calls afterApply. When no view is attached, forwarding and afterApply are skipped, so the
 * recorded command waits for the next attach.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `BirthdayView$$State` : MvpViewState<BirthdayView>(), BirthdayView {
    override fun closeKeyboard() {
        CloseKeyboardCommand()
                .apply { mViewCommands.beforeApply(this) }
                .also {
                    // afterApply is skipped here, so the strategy still treats the command as not
                    // yet delivered.
                    if (mViews == null || mViews.isEmpty()) return@also
                    for (view in mViews) view.closeKeyboard()
                    mViewCommands.afterApply(it)
                }
    }

    override fun showMessage(message: String, title: String) {
        ShowMessageCommand(message, title)
                .apply { mViewCommands.beforeApply(this) }
                .also {
                    if (mViews == null || mViews.isEmpty()) return@also
                    for (view in mViews) view.showMessage(message, title)
                    mViewCommands.afterApply(it)
                }
    }

    /**
     * AddToEndStrategy keeps every showProgress command queued, so a view attached later replays
     * each progress change in order.
     */
    open inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<BirthdayView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BirthdayView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy delivers a message once, either to the views attached now or to
     * the next one to attach, and then drops it.
     */
    inner class ShowMessageCommand(val message: String, val title: String): ViewCommand<BirthdayView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BirthdayView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy stores nothing, so closeKeyboard is lost if no view is attached when it is
     * called.
     */
    inner class CloseKeyboardCommand: ViewCommand<BirthdayView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: BirthdayView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showProgress(flag: Boolean) {
        ShowProgressCommand(flag)
                .apply { mViewCommands.beforeApply(this) }
                .also {
                    if (mViews == null || mViews.isEmpty()) return@also
                    for (view in mViews) view.showProgress(flag)
                    mViewCommands.afterApply(it)
                }
    }
}
