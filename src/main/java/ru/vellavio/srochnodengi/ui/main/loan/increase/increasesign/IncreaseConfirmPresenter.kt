/*
 * Drives the screen that confirms a loan increase. It loads the increase terms and loan details,
 * lets the user pick additional agreements, sends the increase and its confirmation, and runs a
 * resend countdown. Terms and the countdown start on the first attach, and loan details reload on
 * every attach. Shared loan data lives in loanManager.loanInfo: increaseLoan reads it, while the
 * agreement upload and the confirmation write it. The terms list is kept in state and handed to
 * the additional-agreements screen, whose result returns through resultManager under a fixed
 * request code.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import android.app.Application
import com.arellomobile.mvp.InjectViewState
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.ReturnResult
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.common.managers.ResultManager
import ru.vellavio.srochnodengi.server.request.AdditionalAgreementReq
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithNoMailReq
import ru.vellavio.srochnodengi.server.response.LoanTermsResp
import ru.vellavio.srochnodengi.ui.adapter.AdditionalDelegate
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class IncreaseConfirmPresenter : BasePresenter<IncreaseConfirmView>() {

    companion object {
        /**
         * Key that ties the additional-agreements screen's result to the subscription made in
         * extraTermsClicked.
         */
        private const val SELECT_AGREEMENT_REQUEST_CODE = "IncreaseConfirmPresenter.SELECT_AGREEMENT_REQUEST_CODE"
    }

    @Inject
    lateinit var app : Application
    @Inject
    lateinit var mainRouter : Router
    @Inject
    lateinit var loanManager: LoanManager
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var resultManager: ResultManager
    @Inject
    lateinit var interactor : CardsInteractor

    init {
        // Injection runs in init, so the fields are set before any lifecycle callback uses them.
        App.appComponent.inject(this)
    }

    /**
     * Starts empty, so extraTermsClicked passes an empty list if the terms request has not yet
     * succeeded.
     */
    private var state = IncreaseConfirmState(emptyList())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so terms and the countdown are not restarted
        // when the view is recreated.
        getTerms()
        startTimer()
    }

    override fun attachView(view: IncreaseConfirmView?) {
        super.attachView(view)

        // Runs on every attach, so loan details are drawn again after the view is recreated.
        getLoanDetail()
    }


    fun onBack(){
        mainRouter.exit()
    }

    fun agreementClicked() {
        mainRouter.replaceScreen(Screens.POPUP_AGREEMENT.name, AgreementEnum.ADDITIONAL)
    }

    fun extraTermsClicked() {
        var res = resultManager.termsSelection.resultObservable(SELECT_AGREEMENT_REQUEST_CODE)
                .doOnSubscribe {
                    // Navigation happens inside doOnSubscribe, so the result subscription for the
                    // request code exists before the terms screen opens.
                    mainRouter.replaceScreen(Screens.ADDITIONAL_AGREEMENTS.name, AdditionalTermsFragment.Param(SELECT_AGREEMENT_REQUEST_CODE, state.terms))
                }
                .subscribe({
                    // Cancelled leaves everything as is, and only Ok uploads the choices.
                    when(it) {
                        is ReturnResult.Ok -> {
                            uploadAgreementSelections(it.res)
                        }
                        is ReturnResult.Cancelled -> {}
                    }
                })
        connect(res)
    }

    private fun uploadAgreementSelections(additionals: List<AdditionalDelegate.AdditionalItem>) {
        val req = additionals.map {
            // Every item is sent with its id and selection flag, whether selected or not, so the
            // request carries the full list.
            AdditionalAgreementReq.Additional(it.id, it.isSelected)
        }

        val disposable = loanInteractor.increaseAdditionalAgreement(AdditionalAgreementReq(req))
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    // The amount returned by the server replaces the payout in the shared loan
                    // info, and the screen is drawn again with it.
                    loanManager.loanInfo.payout = it.amount
                    getLoanDetail()
                }, {
                    checkError(it)
                })
        connect(disposable)
    }

    //region MVP
    fun confirmIncrease(loanConfirmRequest: LoanConfirmRequest) {
        val disposable = loanInteractor.confirmIncrease(loanConfirmRequest)
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    viewState.successConfirm()
                    // After a confirmed increase, the shared loan info drops its protection value.
                    loanManager.loanInfo.apply {
                        protection = null
                    }
                }, {
                    // On failure, checkError gets a callback that calls successConfirm with true.
                    checkError(it, {viewState.successConfirm(true)})
                })

        disposable.addTo(disposables)
    }
    //endregion

    private fun getTerms() {
        val res = loanInteractor.getIncreaseTerms()
                .subscribe({
                    // A null documents list is treated as empty, so initAgreement then receives
                    // false.
                    val terms = it.documents ?: emptyList()
                    updateState(state.copy(terms))
                    viewState.setInitialAgreementCheckBox(it.default)
                    viewState.initAgreement(terms.isNotEmpty())
                }, {
                    checkError(it)
                })
        connect(res)
    }

    private fun getLoanDetail() {
        val res = loanInteractor.getLoan()
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    // Draws the fetched loan together with the locally held loanInfo, whose payout
                    // uploadAgreementSelections may have changed.
                    viewState.initView(it, loanManager.loanInfo)
                }, {
                    checkError(it)
                })
        connect(res)
    }

    fun increaseLoan() {
        val info = loanManager.loanInfo

        // Without selected services the request carries the card id as a number
        if (info.servicesNew == null) {
            val req = LoanIncreaseWithNoMailReq(info.days, info.amount, info.card.toInt())
            val disposable = loanInteractor.increaseLoan(req)
                    .bindProgress { viewState.showProgress(it) }
                    .subscribe({
                    }, {
                        checkError(it)
                    })
            connect(disposable)
        } else {
            // With selected services, the card is passed unconverted, and the chosen service,
            // option and price are mapped into the request.
            val req = LoanIncreaseWithMailReq(info.days, info.amount, info.card,
                    LoanUtils.mapToRemoteServices(info.servicesNew!!.serviceId, info.servicesNew!!.optionId, info.servicesNew!!.price))

            val res = loanInteractor.increaseLoan(req)
                    .bindProgress { viewState.showProgress(it) }
                    .subscribe({
                    }, {
                        checkError(it)
                    })
            connect(res)
        }
    }

    /**
     * Remaining seconds of the countdown. startTimer resets this to 180 before each run.
     */
    private var countTimer = 30

    fun startTimer(){
        // Resend stays hidden until the countdown completes.
        viewState.resendVisibility(false)
        countTimer = 180

        var m = 0
        var s = 0

        // On each tick, takeWhile checks the count before doOnNext lowers it, so the first tick
        // shows 179 and the last shows 1. The tick that finds the count at 1 ends the stream.
        val res = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile { countTimer > 1 }
                .doOnNext { countTimer-- }
                .subscribe(
                        {
                            // For example, a countTimer of 125 gives m = 2 and s = 5, which are
                            // formatted as minutes then seconds with plural forms.
                            m = countTimer / 60
                            s = countTimer - m * 60
                            val mDesc = app.resources
                                    .getQuantityString(R.plurals.plurals_countdown_seconds, s, s)
                            val rDesc = app.resources
                                    .getQuantityString(R.plurals.plurals_countdown_minutes, m, m)
                            val sumText = String.format(Locale("RU"),
                                    app.getString(R.string.send_code_mask_minutes_seconds), rDesc, mDesc)
                            viewState.setTimerText(sumText)
                        },
                        {}, //If onError
                        {
                            // Runs only on completion, once the count has reached 1. It reveals
                            // resend and replaces the countdown text.
                            viewState.resendVisibility(true)
                            viewState.setTimerText(app.resources.getString(R.string.resend_sms))
                        }
                )

        res.addTo(disposables)
    }

    private fun updateState(state : IncreaseConfirmState) {
        this.state = state
    }

    /**
     * An immutable snapshot that updateState replaces as a whole.
     */
    data class IncreaseConfirmState(val terms : List<LoanTermsResp.AdditionalResp>)
}
