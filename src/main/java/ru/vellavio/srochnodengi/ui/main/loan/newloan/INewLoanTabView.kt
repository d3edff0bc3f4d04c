/*
 * Lists the calls a presenter can make on the new-loan tab: slider contents, values, labels and
 * enabled state, loan summary figures, dialogs and a continue section.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.vellavio.srochnodengi.common.BaseView

/**
 * showMessage, showProgress and closeKeyboard are overridden in the state class but not declared
 * here, so they reach it through BaseView.
 */
interface INewLoanTabView : BaseView {

    fun setSumSlider(sumValues: List<Double>)
    fun setDateSlider(daysValues: List<Int>)

    fun setSlidersInfo(title: String, sumStart: String, sumEnd: String, dateStart: String, dateEnd: String)

    fun setSumSliderInability(isEnable: Boolean)
    fun setDateSliderInability(isEnable: Boolean)
    fun setLoanBtnInability(isEnable: Boolean)

    fun setSumSliderValue(sumValue: Float)
    fun setDateSliderValue(dateValue: Float)

    fun setCurrentSumLabel(currentSumTxt: CharSequence)
    fun setCurrentDateLabel(currentDateTxt: CharSequence)

    fun setLoanInfo(promotionDiscountValue: Double, refundValue: Double, protectionRefundValue: Double,
                    desirableSum: Double, loanPeriod: Int, endDay: String, endMonth: String,
                    isBirthdayAvailable: Boolean, isInstallment: Boolean, isProtectionExists: Boolean)

    fun checkLoan()

    fun showBirthdayAction(flag: Boolean)

    /**
     * isInvalidLimits defaults to false, so callers may pass only the first two flags.
     */
    fun refreshCountPayButtonsVisibility(isFourWeeksPayBtnVisible: Boolean, isCountPayGroupVisible: Boolean,
                                         isInvalidLimits: Boolean = false)

    fun showContinueSection(isShown: Boolean)

    /**
     * Only these two methods carry an explicit strategy here; the state class shows each queued
     * call once and then drops it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProtectionContinueDialog(message: String)
}
