/*
 * Queue layer between ProfileInfoPresenter and the attached ProfileInfoTabView instances. Each
 * method wraps its arguments in a command and calls beforeApply, which keeps or drops the command
 * by strategy. It then forwards the call to every attached view and calls afterApply. With no view
 * attached it returns before the loop and afterApply, so a kept command is replayed when a view
 * attaches.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.data.model.ProfileModel

class `ProfileInfoTabView$$State` : MvpViewState<ProfileInfoTabView>(), ProfileInfoTabView {
    /**
     * AddToEndStrategy keeps every profile update. A view that attaches after the load still
     * receives setProfileInfo, ending with the latest model.
     */
    inner class SetProfileInfoCommand(val profileModel: ProfileModel) : ViewCommand<ProfileInfoTabView>("setProfileInfo",AddToEndStrategy::class.java){
        override fun apply(mvpView: ProfileInfoTabView) {
            mvpView.setProfileInfo(profileModel)
        }
    }

    override fun setProfileInfo(profileModel: ProfileModel) {
        val command = SetProfileInfoCommand(profileModel)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setProfileInfo(profileModel)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress toggles accumulate too, so replay runs them in order: true then false leaves the
     * bar hidden.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ProfileInfoTabView>("showProgress",AddToEndStrategy::class.java){
        override fun apply(mvpView: ProfileInfoTabView) {
            mvpView.showProgress(flag)
        }
    }



    /**
     * afterApply removes this command once it is delivered, so an error dialog is not shown again
     * on reattach. If it was queued while no view was attached, it plays once on the next attach.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ProfileInfoTabView>("showMessage",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ProfileInfoTabView) {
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
     * SkipStrategy never queues, so a closeKeyboard sent while no view is attached has no later
     * effect.
     */
    inner class CloseKeyboardCommand : ViewCommand<ProfileInfoTabView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileInfoTabView) {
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
