/*
 * Records every call made on the increase-choice view as a command and forwards it to each
 * attached view, so that a view attaching later can be replayed what the strategy kept. Every
 * method follows the same order: build the command, call beforeApply so the strategy can queue it,
 * stop early when no view is attached, otherwise call each view and then afterApply.
 * AddToEndStrategy keeps a command in the queue, SkipStrategy never stores it, and
 * OneExecutionStateStrategy drops it once it has run.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

class `IncreaseChoiceView$$State` : MvpViewState<IncreaseChoiceView>(), IncreaseChoiceView {

    /**
     * AddToEndStrategy keeps every initInfo call, so a view that attaches later receives all of
     * them in call order, not only the latest.
     */
    override fun initInfo(prolongationLimit: LoanLimitModel, increaseLimit: LoanLimitModel, loan: LoanDetailResponse) {
        val initInfoCommand = InitInfoCommand(prolongationLimit, increaseLimit, loan)
        // beforeApply comes before the attached-view check, so the strategy can queue the command
        // even when nobody is listening yet.
        mViewCommands.beforeApply(initInfoCommand)

        // The early return skips afterApply, so a command the strategy queued stays in the queue
        // until a view attaches and it is replayed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initInfo(prolongationLimit, increaseLimit, loan)
        }

        mViewCommands.afterApply(initInfoCommand)
    }

    /**
     * Captures the call's arguments so that apply can repeat the same call on a view that attaches
     * during restore.
     */
    inner class InitInfoCommand constructor(val prolongationLimit: LoanLimitModel, val increaseLimit: LoanLimitModel, val loan: LoanDetailResponse)
        : ViewCommand<IncreaseChoiceView>("initInfo", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.initInfo(prolongationLimit, increaseLimit, loan)
        }
    }


    /**
     * Each call adds another command to the queue, so a view that attaches later replays every
     * recalculation in order.
     */
    override fun recalculatePriceDependentData(increaseValue: Double, refundValue: Double) {
        val recalculatePriceDependentDataCommand = RecalculatePriceDependentDataCommand(increaseValue, refundValue)
        mViewCommands.beforeApply(recalculatePriceDependentDataCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.recalculatePriceDependentData(increaseValue, refundValue)
        }

        mViewCommands.afterApply(recalculatePriceDependentDataCommand)
    }

    inner class RecalculatePriceDependentDataCommand constructor(val increaseValue: Double, val refundValue: Double)
        : ViewCommand<IncreaseChoiceView>("recalculatePriceDependentData", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.recalculatePriceDependentData(increaseValue, refundValue)
        }
    }


    /**
     * The days value is queued with AddToEndStrategy as well and is replayed in the order of the
     * calls.
     */
    override fun recalculateDateDependentData(daysValue: Int) {
        val recalculateDateDependentDataCommand = RecalculateDateDependentDataCommand(daysValue)
        mViewCommands.beforeApply(recalculateDateDependentDataCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.recalculateDateDependentData(daysValue)
        }

        mViewCommands.afterApply(recalculateDateDependentDataCommand)
    }

    inner class RecalculateDateDependentDataCommand constructor(val daysValue: Int)
        : ViewCommand<IncreaseChoiceView>("recalculateDateDependentData", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.recalculateDateDependentData(daysValue)
        }
    }


    /**
     * SkipStrategy stores nothing, so a closeKeyboard made while no view is attached is lost and
     * never replayed.
     */
    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        mViewCommands.beforeApply(closeKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(closeKeyboardCommand)
    }

    inner class CloseKeyboardCommand
        : ViewCommand<IncreaseChoiceView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.closeKeyboard()
        }
    }


    /**
     * OneExecutionStateStrategy queues the message in beforeApply and removes it in afterApply, so
     * a message sent with no view attached is shown once on the next attach.
     */
    override fun showMessage(message: String, title: String) {
        val showMessageCommand = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(showMessageCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(showMessageCommand)
    }

    inner class ShowMessageCommand constructor(val message: String, val title: String)
        : ViewCommand<IncreaseChoiceView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.showMessage(message, title)
        }
    }


    /**
     * True and false calls both pile up and are replayed in order, so a newly attached view ends
     * on the most recent flag.
     */
    override fun showProgress(flag: Boolean) {
        val showProgressCommand = ShowProgressCommand(flag)
        mViewCommands.beforeApply(showProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(showProgressCommand)
    }

    inner class ShowProgressCommand constructor(val flag: Boolean)
        : ViewCommand<IncreaseChoiceView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: IncreaseChoiceView) {
            mvpView.showProgress(flag)
        }
    }
}
