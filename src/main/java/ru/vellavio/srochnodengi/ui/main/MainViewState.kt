/*
 * Records each MainView call as a Moxy ViewCommand and forwards it to the attached views, so a
 * view that attaches later catches up by replaying the stored commands. Each method builds its
 * command and lets the command's strategy update the saved queue through beforeApply. It then
 * calls every attached view directly and finishes with afterApply. The strategy class given to
 * each command decides whether it is kept for replay, dropped after one delivery, or never stored.
 */
package ru.vellavio.srochnodengi.ui.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * view state для [MainView]
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * With AddToEndStrategy, each initTabs call is appended to the queue and replayed in order on
     * reattach.
     */
    inner class InitTabsCommand(val loanFragmentType: MainView.LoanFragmentType, val initialTab: MainActivity.InitialTab) : ViewCommand<MainView>("initTabs", AddToEndStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.initTabs(loanFragmentType, initialTab)
        }
    }

    /**
     * One-shot command: it stays queued only until some view has received it, so the navigation
     * does not repeat on reattach.
     */
    inner class OpenStartActivityCommand : ViewCommand<MainView>("openStartActivity", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.openStartActivity()
        }
    }

    /**
     * text1 to text4 carry statusText, status, date and rate, in that order, matching the
     * showBanner call in apply.
     */
    inner class ShowBannerCommand(val text1: String, val text2:String, val text3:String, val text4:String) : ViewCommand<MainView>("showBanner", AddToEndStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.showBanner(text1, text2, text3, text4)
        }
    }

    /**
     * SkipStrategy stores nothing, so a keyboard close issued while no view is attached is lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<MainView>("closeKeyboard", SkipStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<MainView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * Every progress toggle is kept, so a reattached view replays the full on/off sequence and
     * ends in the latest state.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<MainView>("showProgress", AddToEndStrategy::class.java){
        override fun apply(mvpView: MainView) {
            mvpView.showProgress(flag)
        }
    }

    override fun initTabs(loanFragmentType: MainView.LoanFragmentType, initialTab: MainActivity.InitialTab) {
        val initTabsCommand = InitTabsCommand(loanFragmentType, initialTab)

        mViewCommands.beforeApply(initTabsCommand)

        // With no attached view, the method returns before afterApply and leaves the command
        // queued as beforeApply left it; a one-shot command therefore reaches the next view that
        // attaches.
        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.initTabs(loanFragmentType, initialTab)
        }

        mViewCommands.afterApply(initTabsCommand)
    }

    override fun openStartActivity() {
        val openStartActivityCommand = OpenStartActivityCommand()

        mViewCommands.beforeApply(openStartActivityCommand)

        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.openStartActivity()
        }

        mViewCommands.afterApply(openStartActivityCommand)
    }

    override fun showBanner(text1: String, text2: String, text3: String, text4: String) {
        val showBannerCommand = ShowBannerCommand(text1, text2, text3, text4)

        mViewCommands.beforeApply(showBannerCommand)

        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.showBanner(text1, text2, text3, text4)
        }

        mViewCommands.afterApply(showBannerCommand)
    }

    /**
     * closeKeyboard, showMessage and showProgress come through BaseView and follow the same
     * record-then-forward pattern.
     */
    override fun closeKeyboard() {
        val closeKBCommand = CloseKeyboardCommand()

        mViewCommands.beforeApply(closeKBCommand)

        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.closeKeyboard()
        }

        mViewCommands.afterApply(closeKBCommand)
    }

    override fun showMessage(message: String, title: String) {
        val showMessageCommand = ShowMessageCommand(message, title)

        mViewCommands.beforeApply(showMessageCommand)

        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.showMessage(message, title)
        }

        mViewCommands.afterApply(showMessageCommand)
    }

    override fun showProgress(flag: Boolean) {
        val showProgressCommand = ShowProgressCommand(flag)

        mViewCommands.beforeApply(showProgressCommand)

        if (mViews==null || mViews.isEmpty())
            return

        for (v in mViews) {
            v.showProgress(flag)
        }

        mViewCommands.afterApply(showProgressCommand)
    }

}
