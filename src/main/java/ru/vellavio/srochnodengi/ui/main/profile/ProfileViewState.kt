/*
 * Sits between ProfilePresenter and the attached ProfileView instances. Each method wraps its
 * arguments in a command and calls beforeApply so the queue keeps or drops the command by its
 * strategy. It then forwards the call to every attached view and calls afterApply. With no view
 * attached it returns before afterApply, so a kept command waits to be replayed when a view
 * attaches.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    /**
     * AddToEndStrategy appends every progress change, so a view attaching later replays each
     * toggle in order: true then false leaves the bar hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ProfileView>("showProgress",AddToEndStrategy::class.java){
        override fun apply(mvpView: ProfileView) {
            mvpView.showProgress(flag)
        }
    }



    /**
     * afterApply drops this command once it has run, so a message appears once rather than on
     * every reattach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ProfileView>("showMessage",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ProfileView) {
            mvpView.showMessage(message, title)
        }
    }



    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showProgress(flag)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showMessage(message, title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so a keyboard close sent while no view is attached has no later
     * effect.
     */
    inner class CloseKeyboardCommand : ViewCommand<ProfileView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.closeKeyboard()
        }
        mViewCommands.afterApply(command)
    }

}
