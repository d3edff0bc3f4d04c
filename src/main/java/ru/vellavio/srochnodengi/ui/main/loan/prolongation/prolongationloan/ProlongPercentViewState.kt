/*
 * Records calls made to a ProlongPercentView and forwards them to any views currently attached.
 * Each override wraps its arguments in an inner command, passes it to mViewCommands.beforeApply,
 * delivers the call to every attached view, then passes it to afterApply. The strategy class given
 * to each command decides whether it stays queued for views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `ProlongPercentView$$State` : MvpViewState<ProlongPercentView>(), ProlongPercentView {

    override fun initView(it: LoanDetailResponse) {
        val command = InitViewCommand(it)
        // beforeApply runs ahead of the empty check, so the strategy can store the command even
        // when no view is attached yet.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view!!.initView(it)
        }

        // Reached only when at least one view received the call; with no views, afterApply is
        // skipped.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so a newly attached view replays each initView in
     * order.
     */
    inner class InitViewCommand internal constructor(val it: LoanDetailResponse) : ViewCommand<ProlongPercentView>("initView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongPercentView) {
            mvpView.initView(it)
        }
    }



    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view!!.closeKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so only views attached at call time get closeKeyboard.
     */
    inner class CloseKeyboardCommand internal constructor() : ViewCommand<ProlongPercentView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ProlongPercentView) {
            mvpView.closeKeyboard()
        }
    }



    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view!!.showMessage(message, title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it has been applied once, so a
     * message is not shown again on a later attach.
     */
    inner class ShowMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<ProlongPercentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProlongPercentView) {
            mvpView.showMessage(message, title)
        }
    }



    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view!!.showProgress(flag)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every toggle is queued, so a replay ends on the most recent flag.
     */
    inner class ShowProgressCommand internal constructor(val flag: Boolean) : ViewCommand<ProlongPercentView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongPercentView) {
            mvpView.showProgress(flag)
        }
    }



}
