/*
 * Sits between the bonuses presenter and its attached views. Each method wraps its arguments in a
 * command and hands it to mViewCommands.beforeApply. It then runs the call on every attached view
 * and calls afterApply. The strategy of each command decides whether the command is kept for views
 * that attach later. The three BaseView methods follow the same pattern as the three declared in
 * BonusesTabView.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.BonusesResp

class `BonusesTabView$$State` : MvpViewState<BonusesTabView>(), BonusesTabView {
    /**
     * With AddToEndStrategy, each showData call is appended to the command queue and does not
     * replace an earlier one.
     */
    inner class ShowDataCommand(@JvmField val bonuses: BonusesResp) :
            ViewCommand<BonusesTabView>("showData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.showData(bonuses)
        }
    }

    override fun showData(bonuses: BonusesResp) {
        val command = ShowDataCommand(bonuses)
        // beforeApply runs even when no view is attached, so the command is still recorded;
        // afterApply runs only after at least one view has received it.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.showData(bonuses)
            })
            mViewCommands.afterApply(command)
        }

    }

    /**
     * Also AddToEnd, so a true and then a false are both kept and replayed in that order, and the
     * last flag wins when a view reattaches.
     */
    inner class ShowProgressViewCommand(@JvmField val flag: Boolean) :
            ViewCommand<BonusesTabView>("showProgressView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.showProgressView(flag)
        }
    }

    override fun showProgressView(flag: Boolean) {
        val command = ShowProgressViewCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.showProgressView(flag)
            })
            mViewCommands.afterApply(command)
        }

    }

    inner class SetPhoneCommand(@JvmField val phone: String) :
            ViewCommand<BonusesTabView>("setPhone", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.setPhone(phone)
        }
    }

    override fun setPhone(phone: String) {
        val command = SetPhoneCommand(phone)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.setPhone(phone)
            })
            mViewCommands.afterApply(command)
        }

    }

    /**
     * With SkipStrategy the command is never stored, so closing the keyboard reaches only the
     * views attached at call time.
     */
    inner class CloseKeyboardCommand :
            ViewCommand<BonusesTabView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.closeKeyboard()
            })
            mViewCommands.afterApply(command)
        }

    }

    /**
     * With OneExecutionStateStrategy the message is shown once; if no view is attached, it waits
     * for the next view and is then dropped.
     */
    inner class ShowMessageCommand(@JvmField val message: String, @JvmField val title: String) :
            ViewCommand<BonusesTabView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.showMessage(message, title)
            })
            mViewCommands.afterApply(command)
        }

    }

    /**
     * This is the BaseView progress flag, separate from showProgressView in BonusesTabView; both
     * use AddToEnd.
     */
    inner class ShowProgressCommand(@JvmField val flag: Boolean) :
            ViewCommand<BonusesTabView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BonusesTabView) {
            mvpView.showProgress(flag)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach({ view ->
                view.showProgress(flag)
            })
            mViewCommands.afterApply(command)
        }

    }
}
