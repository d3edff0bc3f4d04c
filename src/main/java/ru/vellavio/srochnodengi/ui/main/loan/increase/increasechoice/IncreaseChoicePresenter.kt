/*
 * Drives the screen where a borrower picks an extra amount and a number of days to add to an
 * existing loan. On first attach it loads the loan limits and the current loan together and keeps
 * both in state. It shows the info only when both a PDL_PROL and a PDL_PART limit exist. Seekbar
 * callbacks recompute the displayed values from that state. The next button writes the pick into
 * the shared LoanManager.loanInfo and then routes onward. A nonzero interest is first settled by
 * bonuses, by a card screen or by a Payler web payment before card choice opens. Calls made before
 * the load finishes do nothing.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice

import android.annotation.SuppressLint

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.Flowables

import javax.inject.Inject

import kotlin.math.max

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.request.SummReq
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.terrakok.cicerone.Router

@InjectViewState
class IncreaseChoicePresenter(var mainRouter: Router) : BasePresenter<IncreaseChoiceView>() {
    /**
     * Holds the loaded data: limits stays empty and loanDetail stays null until the first load
     * succeeds.
     */
    data class IncreaseChoiceState (
        val limits: List<LoanLimitModel>,
        val loanDetail: LoanDetailResponse?
    )

    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager
    @Inject
    lateinit var serviceMapper: ServiceMapper

    private var state: IncreaseChoiceState = IncreaseChoiceState(ArrayList(), null)
    var tempServices = emptyList<ServiceModel>()

    init {
        // Fills the @Inject fields from the app component, so this must run before any of them is
        // read.
        App.appComponent.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLoanDetailAndLimits()
    }

    fun onBack() {
        mainRouter.exit()
    }

    private fun getLoanDetailAndLimits() {
        val loanLimitsFlowable = loanInteractor.getLoanLimits()
        val loanFlowable = loanInteractor.getLoan()

        // zip waits for one item from each source and pairs them, so result.first is the limit
        // list and result.second the loan; bindProgress reports loading through showProgress.
        bindProgress(
            Flowables.zip(loanLimitsFlowable, loanFlowable)
        ) {
            viewState.showProgress(it)
        }.subscribe({ result ->
            updateState(state.copy(
                limits = result.first,
                loanDetail = result.second
            ))
            val prolongation = fetchProlongationLimit(result.first)
            val increase = fetchIncreaseLimit(result.first)
            // Without either limit type the view gets no info, but state is already updated, so
            // the price seekbar still works.
            if (prolongation != null && increase != null)
                viewState.initInfo(
                    prolongationLimit = prolongation,
                    increaseLimit = increase,
                    loan = result.second
                )
        }, { e ->
            checkError(e)
        })
            .connect()
    }

    private fun saveUserPickParams(day: Int, summ: Double, countDay: Int) {
        // Stores the pick on the shared loanInfo and marks it ADD_SUM.
        serviceManager.loanInfo.apply {
            days = day
            amount = summ
            this.countDay = countDay
            type = LoanType.ADD_SUM
        }
    }

    fun priceSeekbarValueChanged(value: Double) {
        // Ignored until the loan is loaded, and actual_debt!! throws if the debt is null. Example:
        // debt 5000 and slider 2000 give a refund of 7000.
        val loanDetail = state.loanDetail ?: return
        val principal = loanDetail.actual_debt!! + value

        viewState.recalculatePriceDependentData(
            increaseValue = value,
            refundValue = principal
        )
    }

    fun dateSeekbarValueChanged(value: Int) {
        // The slider position is an offset from the PDL_PROL minimum: minDays 7 and value 3 show
        // day 10. Without that limit the view is not updated.
        val minDay = fetchProlongationLimit(state.limits)?.minDays
        if (minDay != null) {
            viewState.recalculateDateDependentData(minDay + value)
        }
    }

    private fun fetchProlongationLimit(limits: List<LoanLimitModel>): LoanLimitModel? {
        return limits.firstOrNull { it.type == InstallmentType.PDL_PROL }
    }

    private fun fetchIncreaseLimit(limits: List<LoanLimitModel>): LoanLimitModel? {
        return limits.firstOrNull { it.type == InstallmentType.PDL_PART }
    }

    private fun updateState(state: IncreaseChoiceState) {
        this.state = state
    }

    @SuppressLint("CheckResult")
    fun nextBtnClicked(days: Int, summ: Double) {
        // Days count from the PDL_PROL minimum, as on the date seekbar; without it nothing happens.
        fetchProlongationLimit(state.limits)?.let {
            // Example: minDays 7 and days 3 store days as 10 and countDay as 4.
            saveUserPickParams(it.minDays + days, summ, days + 1)
            openChooseCardScreen()
        }
    }

    private fun openChooseCardScreen() {
        // A null loanDetail makes the comparison null != 0.0, which is true, so percentageFlow
        // runs. Only an interest of exactly 0.0 goes straight to increaseFlow.
        if (state.loanDetail?.interest != 0.0) {
            percentageFlow()
        }
        else {
            increaseFlow()
        }
    }

    @SuppressLint("CheckResult")
    private fun percentageFlow() {
        // For loans in status 1 or 2 the interest is paid from bonuses when they cover it
        if (state.loanDetail?.status == 1 ||
            state.loanDetail?.status == 2) {
            val availBonus = state.loanDetail?.availableBonus ?: 0.0
            val interest = state.loanDetail?.interest ?: 0.0

            // When bonuses cover the whole interest they are spent through payBonus, and the
            // payment steps below are skipped.
            if (availBonus >= interest) {
                payBonus()
                return
            }
        }


        serviceManager.loanInfo.apply {
            percent = state.loanDetail?.interest ?: 0.0
        }

        // Registered before leaving the screen. An "ok" result under the increase-percent code
        // continues to card choice, and any other result stops here. The cast throws if the result
        // is not a String.
        mainRouter.setResultListener(IncreaseLoanFragment.INCREASE_PERCENT_RESULT_CODE) {
            if (it as String == "ok") {
                increaseFlow()
            }
        }

        // Card payment goes to card selection with payment type "2", and any other case opens a
        // web payment session.
        serviceManager.isSilentPay = state.loanDetail?.isCardPayment ?: false
        if (state.loanDetail?.isCardPayment == true) {
            mainRouter.replaceScreen(
                Screens.SELECT_CARD.name,
                SelectCardFragment.Param(
                    false,
                    "2",
                    SelectCardPresenter.SilentPayCase.PAY_INTEREST_INC
                )
            )
        }
        else {
            val interest = state.loanDetail?.interest ?: 0.0
            bindProgress(
                loanInteractor.createPaySession(
                    amount = max(0.0, interest - calculateBonuses(state.loanDetail)),
                    email = serviceManager.loanInfo.email,
                    paymentType = "2"
                )) {
                viewState.showProgress(it)
            }.subscribe({
                // The Payler screen gets the session url and the INCREASE_LOAN screen name.
                mainRouter.replaceScreen(Screens.PAYLER_WEB_VIEW.name,
                    PaylerWebViewFragment.Param(
                        it.url,
                        Screens.INCREASE_LOAN.name
                    )
                )
            }, { e ->
                checkError(e)
            })
                .let { connect(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun payBonus() {
        // Pays the whole interest from bonuses. On success it continues to card choice, and on
        // failure it calls checkError.
        val amount = state.loanDetail?.interest ?: 0.0
        bindProgress(
            loanInteractor.payBonus(
                SummReq(amount)
            )
        ) {
            viewState.showProgress(it)
        }.subscribe({
            increaseFlow()
        }, { e ->
            checkError(e)
        })
            .let { connect(it) }
    }

    /**
     * A nonzero maturity discount comes first, then a nonzero available bonus, and otherwise 0.0.
     * Example: a discount of 0.0 and a bonus of 150 give 150.
     */
    fun calculateBonuses(loanDetail: LoanDetailResponse?): Double {
        return loanDetail?.discounts?.maturityInterestDiscount?.takeIf { it != 0.0 }
            ?: loanDetail?.availableBonus?.takeIf { it != 0.0 }
            ?: 0.0
    }

    private fun increaseFlow() {
        // Opens card choice and passes the INCREASE_CHOICE screen name as the data argument.
        mainRouter.navigateTo(
            Screens.CHOOSE_CARD.name,
            Screens.INCREASE_CHOICE.name
        )
    }
}
