/*
 * Drives the loan confirmation screen. On the first attach it starts a resend countdown and loads
 * the additional terms. On every attach it renders loan figures computed from the shared
 * LoanManager. sendLoan posts a create request whose type depends on whether services are set, and
 * confirmLoan posts a LoanConfirmRequest and routes to the success screen whether it succeeds or
 * fails. The additional-terms screen returns its selections through ResultManager, which are
 * uploaded and refresh the payout; network calls toggle progress via bindProgress and pass errors
 * to checkError.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import android.app.Application
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.ReturnResult
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.common.managers.ResultManager
import ru.vellavio.srochnodengi.data.model.LoanKind
import ru.vellavio.srochnodengi.server.request.AdditionalAgreementReq
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.server.request.LoanRequestWithMail
import ru.vellavio.srochnodengi.server.request.LoanRequestWithNoMail
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.LoanTermsResp
import ru.vellavio.srochnodengi.ui.adapter.AdditionalDelegate
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class LoanConfirmPresenter(
        private val mainRouter: Router)
    : BasePresenter<LoanConfirmView>() {
    companion object {
        /**
         * Key that matches the additional-terms screen's result to the subscription made in
         * openAdditionalTerms.
         */
        private const val SELECT_AGREEMENT_REQUEST_CODE = "LoanConfirmPresenter.SELECT_AGREEMENT_REQUEST_CODE"
    }

    @Inject lateinit var app: Application
    @Inject lateinit var interactor: SharedPreferenceInteractor
    @Inject lateinit var loanInteractor: LoanInteractor
    @Inject lateinit var loanManager: LoanManager
    @Inject lateinit var resultManager: ResultManager

    /**
     * Seconds left in the countdown, decremented once per tick by startTimer and checked by its
     * takeWhile.
     */
    private var countTimer = 30

    /**
     * Holds the terms fetched by getTerms; until that call succeeds, openAdditionalTerms passes an
     * empty list.
     */
    private var state = LoanConfirmState(listOf())

    init {
        // Injection runs in init so the lateinit fields are set before any attach callback reads
        // them.
        App.getAppComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach, so a recreated view does not restart the countdown or
        // reload terms.
        startTimer()
        getTerms()
    }

    override fun attachView(view: LoanConfirmView?) {
        super.attachView(view)
        Log.d("TEST99","attachView()")
        // Rendered on every attach so a recreated view shows the current LoanManager figures.
        showLoanInfo()
    }

    fun sendLoan() {
        with(loanManager.loanInfo) {
            // With no services, the request carries no email and an empty service list; otherwise
            // mapped services and the email are sent.
            if (servicesNew == null) {
                val mail = LoanRequestWithNoMail(
                        days = days,
                        amount = amount,
                        card = card,
                        type = LoanType.NEW_LOAN,
                        countPay = payCount,
                        services = emptyList(),
                        dogType = loanManager.installmentType,
                        platform = "2")

                loanInteractor.createLoan(mail)
                        .bindProgress { viewState.showProgress(it) }
                        .subscribe({
                        }) { checkError(it) }
                        .addTo(disposables)
            } else {
                val mail = LoanRequestWithMail(
                        days = days,
                        amount = amount,
                        card = card,
                        type = LoanType.NEW_LOAN,
                        countPay = payCount,
                        services = LoanUtils.mapToRemoteServices(servicesNew!!.serviceId, servicesNew!!.optionId, servicesNew!!.price),
                        email = email,
                        dogType = loanManager.installmentType,
                        platform = "2")

                loanInteractor.createLoan(mail)
                        .bindProgress { viewState.showProgress(it) }
                        .subscribe({
                            loanManager.loanInfo.payout = it.payout
                            // A null rate is stored as 0.0, so showLoanInfo then shows a total
                            // equal to the payout.
                            loanManager.loanInfo.interestRate = it.interestRate ?: 0.0
                        }) { checkError(it) }
                        .addTo(disposables)

            }
        }
    }

    fun confirmLoan(loanConfirmRequest: LoanConfirmRequest) {
        loanInteractor.confirmLoan(loanConfirmRequest)
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    // Both outcomes record whether protection succeeded, reset the explicit-choice
                    // flag and open the success screen; only success clears loanInfo.protection.
                    val loanModel = loanManager.loanParams
                    if (loanModel is LoanKind.LoanModelNew) {
                        loanModel.isProtectionSuccessful = true
                    }
                    loanManager.loanInfo.protection = null
                    loanManager.protectionChosenExplicitly = false
                    openSuccessScreen()
                }) { checkError(it, {
                    val loanModel = loanManager.loanParams
                    if (loanModel is LoanKind.LoanModelNew) {
                        loanModel.isProtectionSuccessful = false
                    }
                    loanManager.protectionChosenExplicitly = false
                    openSuccessScreen()
                })
                }
                .addTo(disposables)
    }

    private fun showLoanInfo() {
        val loanParams = loanManager.loanInfo
        // Interest is charged per day here: payout 10000, 10 days and rate 1.0 give 10000 +
        // 10*10000*1.0/100 = 11000.
        val summa = loanParams.payout + (loanParams.days * loanParams.payout * loanParams.interestRate) / 100
        // The "#.#" pattern keeps at most one decimal, so 1.0 shows as "1%" and 2.5 as "2.5%".
        val persentGodSt = "${DecimalFormat("#.#").format(loanParams.interestRate)}%"
        // The end date is the current device time plus the loan days, and the month name is
        // written in Russian.
        val day = DateTime().plusDays(loanParams.days)
        val dayOfMonth = day.dayOfMonth().get().toString()
        val monthOfYear = day.monthOfYear().getAsText(Locale("ru"))

        viewState.showLoanInfoNew(
                summ = loanParams.payout,
                days = loanParams.days,
                interestRate = persentGodSt,
                totalWithPercent = summa,
                innuitetpay = loanManager.innuitetpay,
                payCount = loanParams.payCount,
                isPayCountVisible = isInstallmentDogType(),
                percent = loanParams.percent,
                endDay = dayOfMonth,
                endMoth = monthOfYear,
                nextPaymentDate = loanManager.nextPaymentDate)
    }

    fun getUserPhone(): String = interactor.phone

    fun startTimer() {
        viewState.resendVisibility(false)
        // Every call restarts from 180 seconds and hides the resend control until the countdown
        // completes.
        countTimer = 180
        var minutes = 0
        var seconds: Int
        // The counter is checked before it is decremented: a tick at 2 drops it to 1 and shows one
        // second, and the next tick fails takeWhile and completes the stream.
        Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile { countTimer > 1 }
                .doOnNext { countTimer-- }
                .subscribe({
                    // For example, 125 seconds left gives 2 minutes and 5 seconds.
                    minutes = countTimer / 60
                    seconds = countTimer - minutes * 60

                    val sec = app.getResources().getQuantityString(R.plurals.plurals_countdown_seconds, seconds, seconds)
                    val min = app.getResources().getQuantityString(R.plurals.plurals_countdown_minutes, minutes, minutes)
                    viewState.setTimerText(String.format(Locale("RU"), app.getString(R.string.send_code_mask_minutes_seconds), min, sec))
                },
                        { },
                        {
                            // Runs on completion: the countdown text is replaced by the resend
                            // prompt.
                            viewState.resendVisibility(true)
                            viewState.setTimerText(app.resources.getString(R.string.resend_sms))
                        })
                .addTo(disposables)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun openSuccessScreen() {
        mainRouter.replaceScreen(Screens.SUCCESS_LOAN.name)
    }

    fun onPopUpAgreement() {
        mainRouter.replaceScreen(
                Screens.POPUP_AGREEMENT.name,
                AgreementEnum.MAIN
        )
    }

    fun openAdditionalTerms() {
        resultManager.termsSelection
                .resultObservable(SELECT_AGREEMENT_REQUEST_CODE)
                .doOnSubscribe {
                    // Navigation happens inside doOnSubscribe so the result listener already
                    // exists before the terms screen can return.
                    mainRouter.replaceScreen(
                            Screens.ADDITIONAL_AGREEMENTS.name,
                            AdditionalTermsFragment.Param(
                                    SELECT_AGREEMENT_REQUEST_CODE,
                                    state.terms
                            )
                    )
                }
                .subscribe {
                    // A cancelled selection changes nothing and is not uploaded.
                    when (it) {
                        is ReturnResult.Ok -> uploadAgreementSelections(it.res)
                        is ReturnResult.Cancelled -> {
                        }
                    }
                }
                .connect()
    }

    private fun uploadAgreementSelections(list: List<AdditionalDelegate.AdditionalItem>) {
        // Each item is sent with its id and selected flag, whether it is selected or not.
        val additionalImpacts = list.map { AdditionalAgreementReq.Additional(id = it.id, agreement = it.isSelected) }
        loanInteractor.additionalAgreement(AdditionalAgreementReq(additionalImpacts))
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                        // The amount returned by the server replaces the payout shown.
                        loanManager.loanInfo.payout = it.amount
                        // Re-renders so the total and the other figures reflect the new payout.
                        showLoanInfo()
                }) { checkError(it) }
                .connect()
    }

    private fun getTerms() {
        loanInteractor.getLoanTerms()
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    // The server's default flag sets the initial agreement checkbox.
                    viewState.setInitialAgreementCheckBox(it.default)
                    // Null documents become an empty list so openAdditionalTerms always has a list
                    // to pass.
                    updateState(state.copy(terms = it.documents ?: emptyList()))
                }) { checkError(it) }
                .addTo(disposables)
    }

    /**
     * The pay count is shown only for these two installment contract types.
     */
    private fun isInstallmentDogType(): Boolean = loanManager.installmentType == InstallmentType.MICROINST_DOG
            || loanManager.installmentType == InstallmentType.INST_DOG

    private fun updateState(state: LoanConfirmState) {
        this.state = state
    }

    /**
     * A data class, so getTerms can replace the terms with copy.
     */
    data class LoanConfirmState(
            val terms: List<LoanTermsResp.AdditionalResp>
    )
}
