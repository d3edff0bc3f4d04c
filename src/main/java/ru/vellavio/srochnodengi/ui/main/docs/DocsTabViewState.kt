/*
 * Records and relays each DocsTabView call for the Moxy framework. The presenter calls these
 * methods instead of a real view. Each method wraps its arguments in a ViewCommand, registers it
 * through mViewCommands.beforeApply, and forwards the call to every attached view. It then calls
 * afterApply, which lets the command's strategy decide whether it stays queued for views that
 * attach later. Each command's strategy therefore decides whether a call survives a screen
 * recreation.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.Result

/**
 * The backquoted name follows Moxy's generated naming scheme for view-state classes, so it must
 * not be renamed.
 */
class `DocsTabView$$State` : MvpViewState<DocsTabView>(), DocsTabView {

    /**
     * Uses AddToEndStrategy, so every progress toggle is kept in order and replayed to a view that
     * attaches later; showProgress(true) then showProgress(false) replays as both calls.
     */
    inner class ShowProgressCommand(
        @JvmField val flag: Boolean
    ) : ViewCommand<DocsTabView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DocsTabView) {
            mvpView.showProgress(flag)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a command with a one-shot strategy stays queued
        // until a view attaches instead of being dropped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy: the message reaches the view once, and afterApply removes it
     * so it is not shown again after recreation.
     */
    inner class ShowMessageCommand(
        @JvmField val message: String,
        @JvmField val title: String
    ) : ViewCommand<DocsTabView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsTabView) {
            mvpView.showMessage(message, title)
        }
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

        mViewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, so nothing is stored: a closeKeyboard issued while no view is attached is
     * simply lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<DocsTabView>(
        "closeKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: DocsTabView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stored with AddToEndStrategy, so each enable/disable is replayed in order to a re-attached
     * view and the last one wins.
     */
    inner class SetStateButtonCommand(
        @JvmField val flag: Boolean
    ) : ViewCommand<DocsTabView>(
        "setStateButton",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: DocsTabView) {
            mvpView.setStateButton(flag)
        }
    }

    override fun setStateButton(flag: Boolean) {
        val command = SetStateButtonCommand(flag)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStateButton(flag)
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The docs list itself is kept inside the command, so a re-attached view is rebuilt from the
     * same list without a new request.
     */
    inner class InitRvCommand(
        @JvmField val docs: List<Result>
    ) : ViewCommand<DocsTabView>("initRv", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DocsTabView) {
            mvpView.initRv(docs)
        }
    }

    override fun initRv(docs: List<Result>) {
        val command = InitRvCommand(docs)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initRv(docs)
        }

        mViewCommands.afterApply(command);
    }
}
