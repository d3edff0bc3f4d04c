/*
 * Runs the card-selection step of the loan flow. On each view attach it loads cards and hands them
 * to the view together with the shared email input. When a card is picked, toNextScreen writes the
 * card and email into LoanManager's loanInfo and checks both. It then either opens a silent
 * payment session and routes by param.silentPayCase, or creates a new loan and moves on to
 * signing. The other actions start a card-adding web session, open card verification, or leave the
 * screen.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.request.LoanRequestWithMail
import ru.vellavio.srochnodengi.server.request.PaySessionSilentReq
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class SelectCardPresenter(private val mainRouter: Router, val param:SelectCardFragment.Param) : BasePresenter<SelectCardView>() {
    @Inject
    lateinit var app: Application
    @Inject
    lateinit var cardsInteractor: CardsInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager
    @Inject
    lateinit var serviceMapper: ServiceMapper

    /**
     * Given to the view alongside the cards; its emailValue is copied into loanInfo only when
     * param.isEmailFieldVisible is true.
     */
    var emailInput: EmailInputDelegate.EmailInput = EmailInputDelegate.EmailInput("")

    init {
        // Fills every @Inject field, so none of them can be read before construction finishes.
        App.appComponent.inject(this)
    }

    override fun attachView(view: SelectCardView?) {
        super.attachView(view)
        // Cards are fetched again on every attach, not only the first, so a re-attached view gets
        // a fresh list.
        getCards()
    }

    fun getCards() {
        val disposable = cardsInteractor.getCards2()
                .subscribe({ data -> viewState.initRv(data, emailInput) }, { it -> checkError(it) })
        connect(disposable)
    }

    override fun onDestroy() {
        // Removes the listener for ADD_CARD_SELECT_CODE before the base teardown runs.
        removeResultListener()
        super.onDestroy()
    }

    /**
     * Creates a loan, or a silent payment session, for the selected card.
     */
    fun toNextScreen(cardId: Int, isCardConfirmed: Boolean) {
        val loanInfo = serviceManager.loanInfo
        loanInfo.card = cardId.toString()
        // With the field hidden, whatever email loanInfo already holds is the one that gets
        // validated.
        if (param.isEmailFieldVisible) {
            loanInfo.email = emailInput.emailValue
        }
        val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
        if (!pattern.matcher(loanInfo.email).matches() && !serviceManager.isSilentPay) {
            viewState.showInvalidEmailDialog()
            return
        }

        // Only an unconfirmed card on a NEW_LOAN of type INST_DOG is stopped here; MICROINST_DOG
        // loans go through.
        if (param.silentPayCase == SilentPayCase.NEW_LOAN && !isCardConfirmed && isInstallmentType) {
            viewState.showConfirmedCardDialog()
            return
        }

        if (serviceManager.isSilentPay) {
            // The two interest cases pay loanInfo.percent; PAY_LOAN and NEW_LOAN pay
            // serviceManager.amountToPay.
            val sum: Double = if (param.silentPayCase == SilentPayCase.PAY_INTEREST_INC
                    || param.silentPayCase == SilentPayCase.PAY_INTEREST_PROL)
                serviceManager.loanInfo.percent
            else
                serviceManager.amountToPay
            loanInteractor.createSilentPaySession(PaySessionSilentReq(sum,param.paymentType,2,cardId.toString()))
                    .bindProgress { viewState.showProgress(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // Once the session exists, the loan is fetched again so its state decides
                        // which screen follows.
                        connect(loanInteractor.getLoan().toObservable().subscribe({ resp ->  when(param.silentPayCase){
                            // If nullOrZero is true for contract_id, LOAN_PAID replaces this
                            // screen; otherwise SUCCESS_PAYMENT does.
                            SilentPayCase.PAY_LOAN -> if(nullOrZero(resp.contract_id)) mainRouter.replaceScreen(Screens.LOAN_PAID.name) else mainRouter.replaceScreen(Screens.SUCCESS_PAYMENT.name)
                            // Sends "ok" back to the prolongation screen under its result code and
                            // closes this one.
                            SilentPayCase.PAY_INTEREST_PROL -> mainRouter.exitWithResult(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE,"ok") /* PROLONGATION */
                            // Sends "ok" back to the increase screen under its result code and
                            // closes this one.
                            SilentPayCase.PAY_INTEREST_INC -> mainRouter.exitWithResult(IncreaseLoanFragment.INCREASE_PERCENT_RESULT_CODE,"ok")/* INCREASE */
                            else -> {}
                        }

                        },{checkError(it)}))
                }, { throwable: Throwable ->  checkError(throwable) })
                    .addTo(disposables)
        } else {
            // The services list is empty when servicesNew is null; otherwise it is built from that
            // one option's serviceId, optionId and price.
            val disposable = loanInteractor.createLoan(LoanRequestWithMail(loanInfo.days, loanInfo.amount, loanInfo.card, LoanType.NEW_LOAN,
                    loanInfo.payCount, loanInfo.servicesNew?.let { option -> LoanUtils.mapToRemoteServices(option.serviceId, option.optionId, option.price) } ?: emptyList(),
                    serviceManager.installmentType, "2", email = loanInfo.email))
                    .bindProgress { viewState.showProgress(it) }
                    .doOnComplete { mainRouter.replaceScreen(Screens.SIGN.name) }
                    .subscribe({ data ->
                        serviceManager.innuitetpay = data.innuitetpay
                        // These response values are stored in serviceManager before doOnComplete
                        // moves to SIGN, so later screens can read them.
                        serviceManager.nextPaymentDate = data.nextPaymentDate
                        serviceManager.loanInfo.payout = data.payout
                        if (isBothInstallmentsType) {
                            // Set only for MICROINST_DOG or INST_DOG loans, and 0.0 when the
                            // response has no rate.
                            serviceManager.loanInfo.interestRate = data.interestRate?.toDouble() ?: 0.0
                        }
                    }, { throwable: Throwable ->
                        checkError(throwable)
                    })
            connect(disposable)
        }
    }


    fun onBack() {
        mainRouter.exit()
    }

    fun addCard() {
        val disposable = cardsInteractor.getAppendingSession()
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe({
                    // Opens the card-binding page at the session URL, with the CARDS screen name
                    // passed along in the param.
                    mainRouter.replaceScreen(Screens.PAYLER_WEB_VIEW.name, PaylerWebViewFragment.Param(it.url, Screens.CARDS.name))
                },{checkError(it)})
        connect(disposable)
    }

    fun removeResultListener() {
        mainRouter.removeResultListener(SelectCardFragment.ADD_CARD_SELECT_CODE)
    }

    fun verifyCardClicked(id: Long) {
        // The verification screen replaces this one rather than stacking on top of it.
        mainRouter.replaceScreen(Screens.VERIFY_CARD.name, CardVerifyFragment.Param(id))
    }

    /**
     * True for either installment contract kind, MICROINST_DOG or INST_DOG.
     */
    private val isBothInstallmentsType: Boolean
        get() = serviceManager.installmentType == InstallmentType.MICROINST_DOG ||
                serviceManager.installmentType == InstallmentType.INST_DOG
    /**
     * True only for INST_DOG, the one kind that requires a confirmed card.
     */
    private val isInstallmentType: Boolean
        get() = serviceManager.installmentType == InstallmentType.INST_DOG

    /**
     * Read from param.silentPayCase. NEW_LOAN triggers the card-confirmation check, and no route
     * is taken for it after a silent payment.
     */
    enum class SilentPayCase {
        PAY_LOAN, PAY_INTEREST_PROL, PAY_INTEREST_INC, NEW_LOAN
    }
}
