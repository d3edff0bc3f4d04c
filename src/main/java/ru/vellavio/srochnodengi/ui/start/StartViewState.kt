/*
 * Stands between StartPresenter and the attached StartView, recording each call as a command and
 * forwarding it to every attached view. Each method first gives its command to
 * mViewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls the
 * views and then afterApply. Commands left in the queue are replayed to views that attach later
 * through their apply methods, and each command's strategy decides how long it stays.
 */
package ru.vellavio.srochnodengi.ui.start

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.notification.PushModel

class `StartView$$State` : MvpViewState<StartView>(), StartView {

    override fun switchFullScreen(isFull: Boolean) {
        val command = SwitchFullScreenCommand(isFull)
        mViewCommands.beforeApply(command)

        // Without a view, afterApply is skipped, so the command stays as beforeApply left it for a
        // view that attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.switchFullScreen(isFull)
        }

        mViewCommands.afterApply(command)

    }

    override fun startMainActivity(pushModel: PushModel?) {
        val command = StartMainActivityCommand(pushModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startMainActivity(pushModel)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * closeKeyboard, showMessage and showProgress come from BaseView and follow the same steps as
     * the methods above.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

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
     * AddToEndStrategy keeps every call in order, so a new view replays each progress change.
     */
    inner class ShowProgressCommand(val flag: Boolean) :
            ViewCommand<StartView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: StartView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the message only until one view has shown it.
     */
    inner class ShowMessageCommand(val message: String, val title: String) :
            ViewCommand<StartView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never keeps this command, so closing the keyboard while no view is attached has
     * no effect.
     */
    inner class CloseKeyboardCommand : ViewCommand<StartView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: StartView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Delivered once, so a recreated view does not start MainActivity a second time.
     */
    inner class StartMainActivityCommand(val pushModel: PushModel?) : ViewCommand<StartView>("startMainActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartView) {
            mvpView.startMainActivity(pushModel)
        }
    }

    /**
     * Every switch is kept in order, and the last one replayed decides the bar state of a new
     * view.
     */
    inner class SwitchFullScreenCommand(val isFull: Boolean) : ViewCommand<StartView>("switchFullScreen", AddToEndStrategy::class.java) {

        override fun apply(mvpView: StartView) {
            mvpView.switchFullScreen(isFull)
        }
    }
}
