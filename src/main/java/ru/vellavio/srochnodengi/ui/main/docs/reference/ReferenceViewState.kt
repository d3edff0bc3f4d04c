/*
 * Stands between the presenter and the attached ReferenceViews. Each call is wrapped in a command
 * and passed to mViewCommands, whose strategy decides whether it is kept for replay. Then the call
 * is forwarded to every attached view. When no view is attached, the method returns before
 * forwarding and before afterApply.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ReferenceView$$State` : MvpViewState<ReferenceView>(), ReferenceView {

    override fun showMessage(message: String, title: String) {
        ShowMessageCommand(message, title).let {
                    mViewCommands.beforeApply(it)
                    // Returning early skips afterApply. A one-execution message therefore stays
                    // queued and is shown once when a view attaches.
                    if (mViews == null || mViews.isEmpty()) {
                        return
                    }
                    for (view in mViews) {
                        view.showMessage(message, title)
                    }
                    mViewCommands.afterApply(it)
                }
    }

    /**
     * Each call is recorded by AddToEndStrategy, so a view that attaches later replays every
     * progress change in order.
     */
    override fun showProgress(flag: Boolean) {
                    ShowProgressCommand(flag).let {
                        mViewCommands.beforeApply(it)
                        if (mViews == null || mViews.isEmpty()) {
                            return
                        }
                        for (view in mViews) {
                            view.showProgress(flag)
                        }
                        mViewCommands.afterApply(it)
                    }
                }

    /**
     * With SkipStrategy the command is not stored, so a call made while no view is attached is
     * lost.
     */
    override fun closeKeyboard() {
        CloseKeyboardCommand().let {
            mViewCommands.beforeApply(it)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(it)
        }
    }

    /**
     * Applied to a single view when queued commands are replayed. The `!!` throws on a null view.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ReferenceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReferenceView?) {
            mvpView!!.showMessage(message, title)
        }
    }

    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ReferenceView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ReferenceView?) {
            mvpView!!.showProgress(flag)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<ReferenceView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ReferenceView?) {
            mvpView!!.closeKeyboard()
        }
    }
}
