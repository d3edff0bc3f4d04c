/*
 * Drives the new-loan tab: it loads the client's loan details, the loan limits and an optional
 * protection service, turns the limits into snap values for a sum slider and a term slider, and
 * pushes labels, button states and a cost summary to the view. All values live in one immutable
 * LoanTabState that is replaced through updateState. Each slider handler recomputes the other
 * slider, the matching limit index and the summary from that state. A successful getLoanInfo must
 * fill the state before the sliders or loan buttons are used, since those paths read currentSum,
 * currentDay and limitTypeIndex with !!. Confirming a loan copies the state into LoanManager and
 * opens card selection.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.arellomobile.mvp.InjectViewState

import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.ServiceNewResponse
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

/**
 * The presenter is built with a Router, which it uses to replace the current screen with the
 * birthday or card-selection screen.
 */
@InjectViewState
class NewLoanTabPresenter(private val router: Router) : BasePresenter<INewLoanTabView>() {
    @Inject lateinit var loanInteractor: LoanInteractor
    @Inject lateinit var loanManager: LoanManager
    @Inject lateinit var mainInteractor: MainInteractor
    @Inject lateinit var serviceMapper: ServiceMapper

    /**
     * Injection runs in init, so the four lateinit fields are set before attachView or any handler
     * can use them.
     */
    init {
        App.appComponent.inject(this)
    }

    /**
     * Every attach reloads the loan data, so the view's sliders and labels are rebuilt each time
     * it reconnects.
     */
    override fun attachView(view: INewLoanTabView) {
        super.attachView(view)
        getLoanInfo()
    }

    /**
     * Applied to the interest instead of the full amount when isBirthdayAvailable is true; for
     * example, interest 1000 becomes 330.
     */
    private val DISCOUNT_PERCENT = 0.33
    /**
     * Starts with no limits and null sum, day and index; these stay null until handleLimits
     * accepts a non-empty set of snap values.
     */
    private var state = LoanTabState(
            limits = listOf(),
            currentSum = null,
            currentDay = null,
            protectionPercent = 0,
            protectionName = "",
            protectionDescription = "",
            protectionRejectText = "",
            serviceId = null,
            optionId = null,
            protectionRejectDescription = "",
            limitTypeIndex = null,
            payCount = 1,
            isEveryFourWeeksPayBtnAvailable = false,
            isBirthdayAvailable = false,
            isSumSliderAvailable = true,
            isDateSliderAvailable = true
    )


    /**
     * Snapshot of everything the tab shows; it is never mutated, only replaced by copy through
     * updateState.
     */
    data class LoanTabState(
            val limits: List<LoanLimitModel>,
            val currentSum: Double?,
            val currentDay: Int?,
            val protectionPercent: Int = 0,
            val protectionName: String,
            val protectionDescription: String,
            val protectionRejectText: String,
            val serviceId: Int?,
            val optionId: Int?,
            val protectionRejectDescription: String,
            val limitTypeIndex: Int?,
            val payCount:Int = 1,
            val isEveryFourWeeksPayBtnAvailable: Boolean,
            val isBirthdayAvailable: Boolean,
            val isSumSliderAvailable: Boolean,
            val isDateSliderAvailable: Boolean
    )

    /**
     * positiveDirection compares the new slider value with the previous day before the state is
     * overwritten, so LoanUtils knows which way the term moved.
     */
    fun dateSliderValueChanged(dateValue: Float, sumValue: Float, isFromUser: Boolean) {
        val positiveDirection = dateValue > state.currentDay!!

        updateState(state.copy(currentDay = dateValue.toInt()))
        // Only moves initiated by the user, and only when the sum slider is enabled, adjust the
        // sum; programmatic moves just store the day.
        if (isFromUser.and(state.isSumSliderAvailable)) {
            val sumRanges = state.limits.map { Triple(it.minSum, it.maxSum, it.stepSum) }
            val daysRanges = state.limits.map { Triple(it.minDays, it.maxDays, it.stepDays) }
            val newSum = LoanUtils.recalculateSum(dateValue, sumValue, sumRanges, daysRanges, state.limitTypeIndex!!, positiveDirection)
            updateState(state.copy(currentSum = newSum.toDouble(),
                    limitTypeIndex = getSelectedLimitTypeIndex(newSum.toDouble(), state.currentDay!!)
            ))
            viewState.setSumSliderValue(newSum)
        }
        viewState.refreshCountPayButtonsVisibility(checkIfFourWeeksPayBtnAvailable(), checkIfInstallmentChosen())

        // With no limits the label shows a placeholder with its first character coloured.
        val dateSpan = if (state.limits.isEmpty()) {
            SpannableString("- дней").apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#A2A707")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val ranges = state.limits.map { Triple(it.minDays, it.maxDays, it.stepDays) }
            val loanDaysQuickSettings = LoanUtils.mapLimitRangesToSnapValuesInt(ranges)
            // The end date is today plus the first days snap value plus the slider value, minus
            // one day; for example, a first snap of 5 and a value of 3 gives today plus 7 days.
            val calendar = DateTime().plusDays(loanDaysQuickSettings.first() + dateValue.toInt()).minusDays(1)
            Utils.formatSpanDouble(
                    calendar.dayOfMonth().get().toString(),
                    calendar.monthOfYear().getAsText(Locale("ru"))
            )
        }

        viewState.setCurrentDateLabel(dateSpan)
        calculateLoanInfo()
    }

    /**
     * Mirrors dateSliderValueChanged: stores the sum, lets LoanUtils pick a matching term when the
     * user moved the sum, then refreshes the labels and the summary.
     */
    fun sumSliderValueChanged(dateValue: Float, sumValue: Float, isFromUser: Boolean) {
        val positiveDirection = sumValue > state.currentSum!!
        var days: Int
        updateState(state.copy(currentSum = sumValue.toDouble()))

        if (isFromUser.and(state.isDateSliderAvailable)) {
            val sumRanges = state.limits.map { Triple(it.minSum, it.maxSum, it.stepSum) }
            val daysRanges = state.limits.map { Triple(it.minDays, it.maxDays, it.stepDays) }

            val newDate = LoanUtils.recalculateDate(sumValue, dateValue, sumRanges, daysRanges, state.limitTypeIndex!!, positiveDirection)
            days = newDate.toInt()
            updateState(state.copy(currentDay = days,
                    limitTypeIndex = getSelectedLimitTypeIndex(state.currentSum!!, days)

            ))
            viewState.setDateSliderValue(newDate)
        }
        viewState.refreshCountPayButtonsVisibility(checkIfFourWeeksPayBtnAvailable(), checkIfInstallmentChosen())
        setChoosenPrice(sumValue)
        calculateLoanInfo()
    }

    /**
     * Shows "-" while no limits are loaded; otherwise it shows the sum formatted by
     * Utils.currencyConverter.
     */
    fun setChoosenPrice(sumValue: Float) {
        val priceSpan = if (state.limits.isEmpty()) {
            Utils.formatSpan("-")
        } else {
            val formattedPrice = Utils.currencyConverter(sumValue.toDouble())
            Utils.formatSpan(formattedPrice)
        }
        viewState.setCurrentSumLabel(priceSpan)
    }

    /**
     * Sends the value through setStopDogovor; the result is ignored, and the subscription is only
     * registered through connect.
     */
    fun setStepDogovor(value:Int) {
        connect(loanInteractor.setStopDogovor(value).subscribe())
    }

    fun newLoanWithProtectionBtnClicked(withProtection: Boolean = true) {
        // The protection price passed here is rounded up to hundreds, as in the summary. For
        // example, 10050 at 3% gives 400. A zero price sends no service.
        saveUserLoanInfo(if (withProtection) calculateProtectionPercentWithRoundinUpToHundreds() else 0.0)
        // Replaces the current screen rather than pushing a new one, passing the NEW_LOAN case to
        // card selection.
        router.replaceScreen(Screens.SELECT_CARD.name, SelectCardFragment.Param(
                true,
                "3",
                SelectCardPresenter.SilentPayCase.NEW_LOAN
        ))
    }

    /**
     * With no protection service it proceeds at once. With one, it first shows the service's
     * rejection text in a dialog.
     */
    fun newLoanBtnClicked() {
        if (state.serviceId == null) {
            newLoanWithProtectionBtnClicked()
        } else {
            viewState.showProtectionContinueDialog(state.protectionRejectText)
        }
    }

    fun birthdayBtnClicked() {
        router.replaceScreen(Screens.BIRTHDAY.name)
    }

    /**
     * payCount 1 is stored for the two-week button and 2 for the four-week one; saveUserLoanInfo
     * copies it into the loan info.
     */
    fun btnEveryTwoWeeksChanged() {
        updateState(state.copy(payCount = 1))
    }

    fun btnEveryFourWeeksChanged() {
        updateState(state.copy(payCount = 2))
    }

    /**
     * Pull-to-refresh reruns the same chain as attachView.
     */
    fun refreshSwiped() {
        getLoanInfo()
    }

    fun protectionTitleClicked() {
        viewState.showDialog(state.protectionName, state.protectionDescription)
    }
    /**
     * Chain order: loan detail, then limits, then services. The birthday action shows when
     * discounts is non-null, and checkLoan is called when contract_id is neither null nor zero.
     * The filter ends the chain without loading services when handleLimits reports invalid limits.
     */
    private fun getLoanInfo() {
        connect(loanInteractor.getLoanDetail()
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .doOnNext {
                    viewState.showBirthdayAction(it.discounts != null)
                }.doOnNext {
                    if (!it.contract_id.nullOrZero()) {
                        viewState.checkLoan()
                    }
                }.flatMap { loanInteractor.getLoanLimits() }
                .map { handleLimits(it) }
                .filter { it }
                .flatMap { loanInteractor.getServices() }
                .subscribe({
                    handleProtection(it)
                    calculateLoanInfo()
                }, { checkError(it, null, null,
                        404 to {
                            handleProtection(null)
                            if (state.limitTypeIndex != null) calculateLoanInfo()
                        }
                ) })
        )
    }

    /**
     * Reconfigures the sliders only when the new list differs from the stored one by equals; an
     * equal list just re-applies the enabled flags below. Both sliders start at their last snap
     * values, and a slider is enabled only when it has more than one snap value. For example, sum
     * snaps [1000, 2000, 3000] enable the sum slider at 3000, while a single days snap [30] fixes
     * the term at 30 and disables the term slider. Returns false when either snap list is empty,
     * which stops getLoanInfo before services.
     */
    private fun handleLimits(limits: List<LoanLimitModel>): Boolean {
        var validLoanLimits = true
        if (state.limits != limits) {
            val rawSumRages = limits.map { Triple(it.minSum, it.maxSum, it.stepSum) }
                    .filter { Math.abs(it.second - it.first) >= 0 }
            val rawDaysRanges = limits.map { Triple(it.minDays, it.maxDays, it.stepDays) }
                    .filter { Math.abs(it.second - it.first) >= 0 }

            val sumLimitQuickSettings = LoanUtils.mapLimitRangesToSnapValuesDouble(rawSumRages)
            val daysLimitQuickSettings = LoanUtils.mapLimitRangesToSnapValuesInt(rawDaysRanges)
            if (sumLimitQuickSettings.isNotEmpty() && daysLimitQuickSettings.isNotEmpty()) {
                updateState(state.copy(
                        limits = limits,
                        currentSum = sumLimitQuickSettings.last(),
                        currentDay = daysLimitQuickSettings.last()
                ))

                // The index is looked up in a separate copy because getSelectedLimitTypeIndex
                // reads state.limits, which must already hold the new list.
                updateState(state.copy(
                    limitTypeIndex = getSelectedLimitTypeIndex(state.currentSum!!, state.currentDay!!)
                ))

                viewState.setSumSliderInability(sumLimitQuickSettings.size > 1)
                updateState(state.copy(isSumSliderAvailable = sumLimitQuickSettings.size > 1))

                if (sumLimitQuickSettings.size == 1) {
                    updateState(state.copy(currentSum = sumLimitQuickSettings.first()))
                } else {
                    viewState.setSumSlider(sumLimitQuickSettings)
                    updateState(state.copy(currentSum = sumLimitQuickSettings.last()))
                }

                if (daysLimitQuickSettings.size == 1) {
                    updateState(state.copy(currentDay = daysLimitQuickSettings.first()))
                } else {
                    viewState.setDateSlider(daysLimitQuickSettings)
                    updateState(state.copy(currentDay = daysLimitQuickSettings.last()))
                }

                viewState.setDateSliderInability(daysLimitQuickSettings.size > 1)
                updateState(state.copy(isDateSliderAvailable = daysLimitQuickSettings.size > 1))

                viewState.refreshCountPayButtonsVisibility(checkIfFourWeeksPayBtnAvailable(), checkIfInstallmentChosen())

                // The slider edge labels show the sum bounds and the calendar dates reached by
                // adding the first and last days snap values to today.
                val date = DateTime()
                val firstLimitEndMonth = date.plusDays(daysLimitQuickSettings.first()).monthOfYear().getAsText(Locale("ru"))
                val lastLimitEndMonth = date.plusDays(daysLimitQuickSettings.last()).monthOfYear().getAsText(Locale("ru"))
                if (limits.isNotEmpty()) {
                    viewState.setSlidersInfo(
                            "Получить заём онлайн на карту",
                            Utils.currencyConverter(sumLimitQuickSettings.first()) + "  ₽",
                            Utils.currencyConverter(sumLimitQuickSettings.last()).toString() + " ₽",
                            "${date.plusDays(daysLimitQuickSettings.first()).dayOfMonth().get()} $firstLimitEndMonth",
                            "${date.plusDays(daysLimitQuickSettings.last()).dayOfMonth().get()} $lastLimitEndMonth"
                    )
                } else {
                    handleInvalidLoanLimits()
                    validLoanLimits = false
                }

            } else {
                handleInvalidLoanLimits()
                validLoanLimits = false
            }
        }
        // The view's enabled flags combine slider availability with a non-empty, valid limit list,
        // so an equal but empty list still disables them.
        viewState.setSumSliderInability(state.isSumSliderAvailable.and(limits.isNotEmpty()).and(validLoanLimits))
        viewState.setDateSliderInability(state.isDateSliderAvailable.and(limits.isNotEmpty()).and(validLoanLimits))
        viewState.setLoanBtnInability(limits.isNotEmpty().and(validLoanLimits))

        viewState.showContinueSection(validLoanLimits)
        return validLoanLimits
    }

    private fun handleInvalidLoanLimits() {
        viewState.setSlidersInfo("Заём недоступен",
                "-",
                "-",
                "-",
                "-"
        )
        // Hides both payment-count buttons, passing true as the third flag.
        viewState.refreshCountPayButtonsVisibility(false, false, true)
    }

    /**
     * A null service clears only serviceId; the old name, description and percent stay in the
     * state but are no longer used to attach a service.
     */
    private fun handleProtection(service: ServiceNewResponse?) {
        if (service == null) updateState(state.copy(serviceId = null))
        else {
            updateState(state.copy(
                    protectionPercent = service.dopProcent,
                    protectionName = service.dopName,
                    protectionDescription = service.description,
                    protectionRejectText = service.rejectionText,
                    serviceId = service.serviceId,
                    optionId = service.optionsId
            ))
        }
    }

    /**
     * The four-week button applies when the current day appears in the selected limit's
     * paymentVariation.
     */
    private fun checkIfFourWeeksPayBtnAvailable(): Boolean {
        if (state.currentDay != null && state.limitTypeIndex != null && state.limits.isNotEmpty()) {
            return state.limits[state.limitTypeIndex!!].paymentVariation.contains(state.currentDay!!)
        }
        return false
    }

    /**
     * True only for the MICROINST_DOG and INST_DOG limit types.
     */
    private fun checkIfInstallmentChosen(): Boolean {
        if (state.currentDay != null && state.limitTypeIndex != null && state.limits.isNotEmpty()) {
            val systemLoanType = state.limits[state.limitTypeIndex!!].type
            return if (systemLoanType == InstallmentType.MICROINST_DOG || systemLoanType == InstallmentType.INST_DOG) {
                true
            } else false
        }

        return false

    }

    /**
     * Scans every limit and keeps the last one whose sum and day ranges both contain the pair, so
     * overlapping limits resolve to the higher index. It throws when the list is empty or no limit
     * matches.
     */
    private fun getSelectedLimitTypeIndex(selectedSum: Double, selectedDay: Int): Int {
        if (state.limits.isEmpty()) throw IllegalStateException("limits must not be empty")
        var result: Int? = null
        state.limits.forEachIndexed { index, limit ->
            if (selectedSum >= limit.minSum && selectedSum <= limit.maxSum && limit.minDays <= selectedDay && limit.maxDays >= selectedDay) {
                result = index
            }
        }
        return result
                ?: throw IllegalStateException("selected values not correspond any limit type")
    }

    /**
     * Example with sum 10000, 10 days, procent 1 and 3% protection: loan interest is 1000, so
     * loanAndPercent is 11000 (10330 with the birthday discount). Protection is 300, interest on
     * 10300 is 1030, and totalSum is 11630.
     */
    private fun calculateLoanInfo() {
        val loanPercent = calculateLoanPercent()
        val discountPercent = loanPercent * DISCOUNT_PERCENT
        val loanAndPercent = state.currentSum!! + if (state.isBirthdayAvailable) discountPercent else loanPercent
        val protectionPercent = calculateProtectionPercentWithRoundinUpToHundreds()
        val totalSum = protectionPercent + state.currentSum!! + calculateLoanAndProtectionPercent()

        val rawDaysRanges = state.limits.map { Triple(it.minDays, it.maxDays, it.stepDays) }
        val daysLimitQuickSettings = LoanUtils.mapLimitRangesToSnapValuesInt(rawDaysRanges)
        // Same end-date rule as the date label: today plus the first days snap plus currentDay,
        // minus one day.
        val date = DateTime().plusDays(daysLimitQuickSettings.first() + state.currentDay!!).minusDays(1)
        val day = date.dayOfMonth().get().toString()
        val mounth = date.monthOfYear().getAsText(Locale("ru"))


        viewState.setLoanInfo(
                discountPercent,
                loanAndPercent,
                totalSum,
                state.currentSum!!,
                state.currentDay!!,
                day,
                mounth,
                state.isBirthdayAvailable,
                checkIfInstallmentChosen(),
                state.serviceId != null
        )
    }

    /**
     * Simple interest as sum times days times the daily procent of the selected limit, divided by
     * 100; for example, 10000, 10 days and 1 give 1000.
     */
    private fun calculateLoanPercent(): Double {
        return (state.currentSum!! * state.currentDay!! * state.limits[state.limitTypeIndex!!].procent) / 100
    }

    private fun calculateProtectionPercentWithRoundinUpToHundreds(): Double {
        // protection amount rounded up to the next hundred
        val TOP = state.currentSum!! * state.protectionPercent / 100.0
        // Example: 12345 at 3% is 370.35; the whole hundreds are 3, the remainder is non-zero, so
        // the result is 400. An exact 300 stays 300.
        val fullPartTOP = (TOP / 100.0).toInt()
        return (if (TOP % 100.0 != 0.0) fullPartTOP + 1 else fullPartTOP) * 100.0
    }

    /**
     * Interest is charged on the sum plus the rounded protection price, using the same days and
     * rate as calculateLoanPercent.
     */
    private fun calculateLoanAndProtectionPercent(): Double {
        return (calculateProtectionPercentWithRoundinUpToHundreds() + state.currentSum!!) * state.currentDay!! * state.limits[state.limitTypeIndex!!].procent / 100
    }

    private fun updateState(state: LoanTabState) {
        this.state = state
    }

    /**
     * Clears the stored loan first so no earlier values remain. When a service is set, optionId
     * must be non-null as well; otherwise servicesNew is cleared even if a price is passed.
     */
    private fun saveUserLoanInfo(protectionPrice: Double) {
        loanManager.clearLoanInfo()
        loanManager.installmentType = state.limits[state.limitTypeIndex!!].type
        loanManager.loanInfo.days = state.currentDay!!
        loanManager.loanInfo.amount = state.currentSum!!
        loanManager.loanInfo.type = LoanType.NEW_LOAN
        loanManager.loanInfo.percent = calculateLoanPercent()
        loanManager.loanInfo.interestRate = state.limits[state.limitTypeIndex!!].procent
        loanManager.loanInfo.payCount = state.payCount

        if (state.serviceId != null) loanManager.loanInfo.servicesNew =
                LoanInfo.ServiceNew(state.serviceId!!, state.optionId!!, protectionPrice)
        else loanManager.loanInfo.servicesNew = null
    }
}
