/*
 * Sits between the presenter and the attached views. Each method wraps its arguments in a command
 * and records it in the command queue. It then calls the same method on every attached view. Moxy
 * replays the recorded commands to views that attach later, according to each command's strategy.
 * When no view is attached, the method returns right after recording, and afterApply is skipped.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `NotificationsTabView$$State` : MvpViewState<NotificationsTabView>(), NotificationsTabView {


    /*-----------------------------setUpView-----------------------------*/

    inner class SetUpViewCommand(val isMainLoaderVisible: Boolean, val isNextPageLoaderVisible: Boolean,
                                        val data: List<Any>)
        : ViewCommand<NotificationsTabView>("setUpView", AddToEndStrategy::class.java) {
        /**
         * Under AddToEndStrategy each call appends a command, so a view attaching later gets every
         * setUpView call replayed in order.
         */
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.setUpView(isMainLoaderVisible, isNextPageLoaderVisible, data)
        }
    }

    override fun setUpView(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean,
                           data: List<Any>) {
        val action = SetUpViewCommand(isMainLoaderVisible, isNextPageLoaderVisible, data)
        mViewCommands.beforeApply(action)

        // With no view attached, the command just waits in the queue for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUpView(isMainLoaderVisible, isNextPageLoaderVisible, data)
        }

        // Lets the strategy finish handling a command that has been delivered.
        mViewCommands.afterApply(action)
    }


    /*-----------------------------setUpLoaders-----------------------------*/

    inner class SetUpLoadersCommand(val isMainLoaderVisible: Boolean, val isNextPageLoaderVisible: Boolean)
        : ViewCommand<NotificationsTabView>("setUpLoaders", AddToEndStrategy::class.java) {
        /**
         * Also appended on every call, so a reattached view replays each loader toggle, not only
         * the latest.
         */
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.setUpLoaders(isMainLoaderVisible, isNextPageLoaderVisible)
        }
    }

    override fun setUpLoaders(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean) {
        val action = SetUpLoadersCommand(isMainLoaderVisible, isNextPageLoaderVisible)
        mViewCommands.beforeApply(action)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUpLoaders(isMainLoaderVisible, isNextPageLoaderVisible)
        }

        mViewCommands.afterApply(action)
    }


    /*-----------------------------setUpData-----------------------------*/

    inner class SetUpDataCommand(val data: List<Any>)
        : ViewCommand<NotificationsTabView>("setUpData", AddToEndStrategy::class.java) {
        /**
         * Holds the list reference it was given; the presenter passes a newly built list each
         * time, so earlier commands keep their own contents.
         */
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.setUpData(data)
        }
    }

    override fun setUpData(data: List<Any>) {
        val action = SetUpDataCommand(data)
        mViewCommands.beforeApply(action)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUpData(data)
        }

        mViewCommands.afterApply(action)
    }


    /*-----------------------------closeKeyboard-----------------------------*/

    inner class CloseKeyboardCommand
        : ViewCommand<NotificationsTabView>("closeKeyboard", SkipStrategy::class.java) {
        // SkipStrategy keeps nothing for replay, so only views attached at the time of the call
        // close the keyboard.
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val action = CloseKeyboardCommand()
        mViewCommands.beforeApply(action)

        // With no view attached, this call has no effect now or later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(action)
    }


    /*-----------------------------showMessage-----------------------------*/

    inner class ShowMessageCommand(val message: String, val title: String)
        : ViewCommand<NotificationsTabView>("showMessage", OneExecutionStateStrategy::class.java) {
        /**
         * OneExecutionStateStrategy: if no view is attached, the message waits in the queue, and
         * it is removed after its first delivery.
         */
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showMessage(message: String, title: String) {
        val action = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(action)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        // Removes the delivered message from the queue so it is not shown again on the next
        // attach.
        mViewCommands.afterApply(action)
    }


    /*-----------------------------showProgress-----------------------------*/

    inner class ShowProgressCommand(val flag: Boolean)
        : ViewCommand<NotificationsTabView>("showProgress", AddToEndStrategy::class.java) {
        /**
         * Appended like the loader commands, so every progress toggle is replayed to a view that
         * attaches later.
         */
        override fun apply(mvpView: NotificationsTabView) {
            mvpView.showProgress(flag)
        }
    }

    override fun showProgress(flag: Boolean) {
        val action = ShowProgressCommand(flag)
        mViewCommands.beforeApply(action)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(action)
    }

}
