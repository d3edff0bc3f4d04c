/*
 * Records every command the presenter sends to the new-loan tab view and forwards it to whichever
 * views are attached, so that a view attaching later can be brought up to date by replaying the
 * kept commands. Each interface method builds a matching inner command object that holds its
 * arguments, hands it to mViewCommands.beforeApply, calls the same method on each attached view,
 * then calls afterApply. The command's strategy decides what is kept: AddToEndStrategy keeps every
 * call in arrival order, OneExecutionStateStrategy keeps a call only until a view has run it, and
 * SkipStrategy keeps nothing. mViews and mViewCommands are state inherited from MvpViewState and
 * shared by all of these methods.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Implements INewLoanTabView itself, so the presenter calls it the same way whether or not a view
 * is attached. Calls made while no view is attached still enter the command queue, but they reach
 * a view only when one attaches.
 */
class `INewLoanTabView$$State` : MvpViewState<INewLoanTabView>(), INewLoanTabView {
    /**
     * Queues SetDateSliderCommand under AddToEndStrategy, so every call stays in the queue, and a
     * view that attaches later receives each daysValues list in call order.
     */
    override fun setDateSlider(daysValues: List<Int>) {
        val command = SetDateSliderCommand(daysValues)
        // beforeApply runs first so that the command is queued even when the early return below
        // fires; with AddToEndStrategy this appends it to the end.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here, before afterApply; for
        // OneExecutionStateStrategy commands this is what keeps them queued until a view attaches
        // and runs them.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Delivery follows the iteration order of mViews, and each attached view receives
        // identical arguments.
        for (view in mViews) {
            view.setDateSlider(daysValues)
        }
        // afterApply lets the strategy prune the queue once the views have run the command;
        // AddToEndStrategy leaves the command in place.
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as setDateSlider but with a List<Double> of sums; under AddToEndStrategy every
     * call is replayed on attach.
     */
    override fun setSumSlider(sumValues: List<Double>) {
        val command = SetSumSliderCommand(sumValues)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSumSlider(sumValues)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All five texts travel together in one SetSlidersInfoCommand, so a replay restores them as a
     * single step, kept in its original position relative to the slider calls.
     */
    override fun setSlidersInfo(title: String, sumStart: String, sumEnd: String, dateStart: String,
                                dateEnd: String) {
        val command = SetSlidersInfoCommand(title, sumStart, sumEnd, dateStart, dateEnd)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSlidersInfo(title, sumStart, sumEnd, dateStart, dateEnd)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * isEnable is passed through unchanged, and its meaning is left to the view. Example: calls
     * with true and then false while detached leave two queued commands, which are replayed as
     * true and then false.
     */
    override fun setSumSliderInability(isEnable: Boolean) {
        val command = SetSumSliderInabilityCommand(isEnable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSumSliderInability(isEnable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as setSumSliderInability, applied to the date slider and kept under
     * AddToEndStrategy.
     */
    override fun setDateSliderInability(isEnable: Boolean) {
        val command = SetDateSliderInabilityCommand(isEnable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDateSliderInability(isEnable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEndStrategy like the slider flags, so the button's last passed value is
     * also the last one replayed.
     */
    override fun setLoanBtnInability(isEnable: Boolean) {
        val command = SetLoanBtnInabilityCommand(isEnable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLoanBtnInability(isEnable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Worked example: three calls with 1000f, 2000f and 3000f while no view is attached queue
     * three commands; on attach they replay in that order, so the final setSumSliderValue the view
     * receives is 3000f.
     */
    override fun setSumSliderValue(sumValue: Float) {
        val command = SetSumSliderValueCommand(sumValue)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSumSliderValue(sumValue)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Behaves like setSumSliderValue; each date value is queued and replayed in call order.
     */
    override fun setDateSliderValue(dateValue: Float) {
        val command = SetDateSliderValueCommand(dateValue)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDateSliderValue(dateValue)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The CharSequence object is stored as passed, not converted to String, so a replay delivers
     * that same object.
     */
    override fun setCurrentSumLabel(currentSumTxt: CharSequence) {
        val command = SetCurrentSumLabelCommand(currentSumTxt)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setCurrentSumLabel(currentSumTxt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same handling as setCurrentSumLabel for the date label text.
     */
    override fun setCurrentDateLabel(currentDateTxt: CharSequence) {
        val command = SetCurrentDateLabelCommand(currentDateTxt)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setCurrentDateLabel(currentDateTxt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Ten values go into one SetLoanInfoCommand in this exact order, and the command's apply
     * passes them back in the same order. Adding or reordering a parameter needs matching changes
     * here, in the loop below and in the command class.
     */
    override fun setLoanInfo(promotionDiscountValue: Double, refundValue: Double,
                             protectionRefundValue: Double, desirableSum: Double, loanPeriod: Int,
                             endDay: String, endMonth: String, isBirthdayAvailable: Boolean,
                             isInstallment: Boolean, isProtectionExists: Boolean) {
        val command = SetLoanInfoCommand(promotionDiscountValue, refundValue, protectionRefundValue,
                desirableSum, loanPeriod, endDay, endMonth, isBirthdayAvailable, isInstallment,
                isProtectionExists)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLoanInfo(promotionDiscountValue, refundValue, protectionRefundValue, desirableSum,
                    loanPeriod, endDay, endMonth, isBirthdayAvailable, isInstallment, isProtectionExists)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments but is still queued under AddToEndStrategy, so each call made while
     * detached runs again on attach; two such calls give two checkLoan invocations.
     */
    override fun checkLoan() {
        val command = CheckLoanCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.checkLoan()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The flag is queued under AddToEndStrategy, so a later view gets every flag value in order,
     * ending with the most recent.
     */
    override fun showBirthdayAction(flag: Boolean) {
        val command = ShowBirthdayActionCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showBirthdayAction(flag)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three flags are passed on explicitly. The interface default of false for isInvalidLimits
     * affects callers only, and the command records whatever value was actually received.
     */
    override fun refreshCountPayButtonsVisibility(isFourWeeksPayBtnVisible: Boolean, isCountPayGroupVisible: Boolean,
                                                  isInvalidLimits: Boolean) {
        val command = RefreshCountPayButtonsVisibilityCommand(isFourWeeksPayBtnVisible,
                isCountPayGroupVisible, isInvalidLimits)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.refreshCountPayButtonsVisibility(isFourWeeksPayBtnVisible, isCountPayGroupVisible, isInvalidLimits)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, so the show and hide calls replay in sequence.
     */
    override fun showContinueSection(isShown: Boolean) {
        val command = ShowContinueSectionCommand(isShown)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showContinueSection(isShown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: a call made while detached waits in the queue and is shown
     * by the first view to attach, after which afterApply drops it so it is not shown again on
     * later attaches.
     */
    override fun showDialog(title: String, message: String) {
        val command = ShowDialogCommand(title, message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDialog(title, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as showDialog, carrying only a message.
     */
    override fun showProtectionContinueDialog(message: String) {
        val command = ShowProtectionContinueDialogCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProtectionContinueDialog(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, which keeps nothing, so a closeKeyboard call made while no view is
     * attached is lost and is never replayed on a later attach.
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

    /**
     * The argument order here is message then title, the reverse of showDialog; the command keeps
     * that same order. Delivery happens once, under OneExecutionStateStrategy.
     */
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

    /**
     * Under AddToEndStrategy, true followed by false while detached replays both on attach, ending
     * with false.
     */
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
     * Holds one progress flag. The string tag equals the interface method name, and
     * AddToEndStrategy does not remove the command after apply.
     */
    inner class ShowProgressCommand constructor(val flag: Boolean) : ViewCommand<INewLoanTabView>("showProgress", AddToEndStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view, repeating the original call with the stored
         * value; the sibling commands below follow the same pattern.
         */
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showProgress(flag)
        }
    }

    /**
     * Stores message and title in the order the interface method takes them, and apply passes them
     * back in that order.
     */
    inner class ShowMessageCommand constructor(val message: String,
                                               val title: String) : ViewCommand<INewLoanTabView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * Has no fields because closeKeyboard takes none; under SkipStrategy the command is built but
     * never kept in the queue.
     */
    inner class CloseKeyboardCommand : ViewCommand<INewLoanTabView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy removes it from the queue after its first successful run, so each
     * message is delivered once per call.
     */
    inner class ShowProtectionContinueDialogCommand constructor(val message: String) : ViewCommand<INewLoanTabView>("showProtectionContinueDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showProtectionContinueDialog(message)
        }
    }

    /**
     * Holds title and then message, matching showDialog's order; it is dropped after one run.
     */
    inner class ShowDialogCommand constructor(val title: String,
                                              val message: String) : ViewCommand<INewLoanTabView>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showDialog(title, message)
        }
    }

    /**
     * Carries the single visibility flag for the continue section, kept after apply under
     * AddToEndStrategy.
     */
    inner class ShowContinueSectionCommand constructor(val isShown: Boolean) : ViewCommand<INewLoanTabView>("showContinueSection", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showContinueSection(isShown)
        }
    }

    /**
     * Keeps the three visibility flags in declaration order; apply passes them by position, so the
     * isInvalidLimits default never applies on replay.
     */
    inner class RefreshCountPayButtonsVisibilityCommand constructor(val isFourWeeksPayBtnVisible: Boolean,
                                                                    val isCountPayGroupVisible: Boolean,
                                                                    val isInvalidLimits: Boolean) : ViewCommand<INewLoanTabView>("refreshCountPayButtonsVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.refreshCountPayButtonsVisibility(isFourWeeksPayBtnVisible, isCountPayGroupVisible, isInvalidLimits)
        }
    }

    /**
     * Replays the birthday flag under AddToEndStrategy.
     */
    inner class ShowBirthdayActionCommand constructor(val flag: Boolean) : ViewCommand<INewLoanTabView>("showBirthdayAction", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.showBirthdayAction(flag)
        }
    }

    /**
     * A fieldless command; each queued instance triggers one checkLoan call on replay.
     */
    inner class CheckLoanCommand : ViewCommand<INewLoanTabView>("checkLoan", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.checkLoan()
        }
    }

    /**
     * Captures all ten loan values; apply passes them by position, so the field order must stay
     * aligned with the interface signature.
     */
    inner class SetLoanInfoCommand constructor(val promotionDiscountValue: Double,
                                               val refundValue: Double,
                                               val protectionRefundValue: Double,
                                               val desirableSum: Double,
                                               val loanPeriod: Int,
                                               val endDay: String,
                                               val endMonth: String,
                                               val isBirthdayAvailable: Boolean,
                                               val isInstallment: Boolean,
                                               val isProtectionExists: Boolean) : ViewCommand<INewLoanTabView>("setLoanInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setLoanInfo(promotionDiscountValue, refundValue, protectionRefundValue, desirableSum,
                    loanPeriod, endDay, endMonth, isBirthdayAvailable, isInstallment, isProtectionExists)
        }
    }

    /**
     * Stores the date label text as the same object it received.
     */
    inner class SetCurrentDateLabelCommand constructor(val currentDateTxt: CharSequence) : ViewCommand<INewLoanTabView>("setCurrentDateLabel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setCurrentDateLabel(currentDateTxt)
        }
    }

    /**
     * Stores the sum label text as the same object it received.
     */
    inner class SetCurrentSumLabelCommand constructor(val currentSumTxt: CharSequence) : ViewCommand<INewLoanTabView>("setCurrentSumLabel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setCurrentSumLabel(currentSumTxt)
        }
    }

    /**
     * Holds the Float date position for replay.
     */
    inner class SetDateSliderValueCommand constructor(val dateValue: Float) : ViewCommand<INewLoanTabView>("setDateSliderValue", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setDateSliderValue(dateValue)
        }
    }

    /**
     * Holds the Float sum position for replay.
     */
    inner class SetSumSliderValueCommand constructor(val sumValue: Float) : ViewCommand<INewLoanTabView>("setSumSliderValue", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setSumSliderValue(sumValue)
        }
    }

    /**
     * Replays the loan button's isEnable flag.
     */
    inner class SetLoanBtnInabilityCommand constructor(val isEnable: Boolean) : ViewCommand<INewLoanTabView>("setLoanBtnInability", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setLoanBtnInability(isEnable)
        }
    }

    /**
     * Replays the date slider's isEnable flag.
     */
    inner class SetDateSliderInabilityCommand constructor(val isEnable: Boolean) : ViewCommand<INewLoanTabView>("setDateSliderInability", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setDateSliderInability(isEnable)
        }
    }

    /**
     * Replays the sum slider's isEnable flag.
     */
    inner class SetSumSliderInabilityCommand constructor(val isEnable: Boolean) : ViewCommand<INewLoanTabView>("setSumSliderInability", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setSumSliderInability(isEnable)
        }
    }

    /**
     * Keeps the five slider texts in the same order as setSlidersInfo's parameters.
     */
    inner class SetSlidersInfoCommand constructor(val title: String, val sumStart: String,
                                                  val sumEnd: String, val dateStart: String,
                                                  val dateEnd: String) : ViewCommand<INewLoanTabView>("setSlidersInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setSlidersInfo(title, sumStart, sumEnd, dateStart, dateEnd)
        }
    }

    /**
     * Holds the sums list as passed and replays it as is.
     */
    inner class SetSumSliderCommand constructor(val sumValues: List<Double>) : ViewCommand<INewLoanTabView>("setSumSlider", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setSumSlider(sumValues)
        }
    }

    /**
     * Holds the days list as passed and replays it as is.
     */
    inner class SetDateSliderCommand constructor(val daysValues: List<Int>) : ViewCommand<INewLoanTabView>("setDateSlider", AddToEndStrategy::class.java) {
        override fun apply(mvpView: INewLoanTabView) {
            mvpView.setDateSlider(daysValues)
        }
    }

}
