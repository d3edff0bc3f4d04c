/*
 * Records each call the presenter makes on the prolongation-term screen as a command and forwards
 * it to every attached view. Each method builds its command, lets the command queue store it
 * according to the command's strategy, calls every attached view, and only then calls afterApply.
 * When no view is attached, the call goes to no view now. A stored command is replayed through its
 * apply method when a view attaches later.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `ProlongationTermView$$State` : MvpViewState<ProlongationTermView>(), ProlongationTermView {

    override fun initLimit(prolongationLimit: LoanLimitModel?, loan: LoanDetailResponse) {
        val command = InitLimitCommand(prolongationLimit, loan)
        // The command is queued before delivery so a view that attaches later can still receive
        // it; under AddToEndStrategy it stays in the queue.
        mViewCommands.beforeApply(command)
        // mViews holds the attached views; when it is null or empty nothing is delivered now and
        // afterApply is skipped, so the command waits in the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.initLimit(prolongationLimit, loan)
            }
            // afterApply runs only after a real delivery, which lets strategies such as one-time
            // execution drop the command once it has been shown.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The captured arguments are replayed through apply when a view attaches; prolongationLimit
     * may be null and is passed on unchanged.
     */
    inner class InitLimitCommand(val prolongationLimit: LoanLimitModel?, val loan: LoanDetailResponse) : ViewCommand<ProlongationTermView>("initLimit", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongationTermView) {
            mvpView.initLimit(prolongationLimit, loan)
        }
    }

    override fun prolongationAvailable(isProlongationAvailable: Boolean) {
        val command = ProlongationAvailableCommand(isProlongationAvailable)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.prolongationAvailable(isProlongationAvailable)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ProlongationAvailableCommand(val isProlongationAvailable: Boolean) : ViewCommand<ProlongationTermView>("prolongationAvailable", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongationTermView) {
            mvpView.prolongationAvailable(isProlongationAvailable)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy keeps no record, so a keyboard close requested while no view is attached is
     * lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<ProlongationTermView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: ProlongationTermView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Under OneExecutionStateStrategy a message queued while no view is attached is shown on the
     * next attach, then removed so it does not repeat.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<ProlongationTermView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProlongationTermView) {
            mvpView.showMessage(message, title)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each call appends another progress command under AddToEndStrategy, so every true and false
     * is replayed in order on attach.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<ProlongationTermView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProlongationTermView) {
            mvpView.showProgress(flag)
        }
    }
}
