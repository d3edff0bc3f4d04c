/*
 * Drives a card-picking screen that leads into loan increase, loan prolongation or loan payment.
 * Attaching a view loads the cards into the list and sets a title from the loan type in the shared
 * LoanManager. Chosen values are written into that manager's loanInfo, which later steps read.
 * getServicesAndGo branches on the target screen name: it opens a payment session or sends a
 * request, then replaces the current screen with the next step. Every subscription is passed to
 * connect, and every error goes to checkError.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import android.app.Application

import com.arellomobile.mvp.InjectViewState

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
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class ChooseCardPresenter(val mainRouter: Router) : BasePresenter<ChooseCardView>() {

    @Inject
    lateinit var interactor: CardsInteractor
    @Inject
    lateinit var interactorLoan: LoanInteractor
    @Inject
    lateinit var serviceMapper: ServiceMapper
    @Inject
    lateinit var app: Application
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager

    /**
     * The same object is handed to the list through initRv and read back as emailValue in
     * getServicesAndGo.
     */
    var emailInput = EmailInputDelegate.EmailInput("")

    init {
        // Injection runs in init, so the lateinit fields are already set when attachView calls
        // getCards.
        App.appComponent.inject(this)
    }

    override fun attachView(view: ChooseCardView) {
        super.attachView(view)
        // Cards are reloaded on every attach, not only the first one.
        getCards()
    }

    fun getCards() {
        connect(interactor.getCards2()
                .subscribe({
                    viewState.initRv(it, emailInput)

                    // Any loan type other than ADD_SUM or PROLONGATION gets an empty title.
                    val title =  when (serviceManager.loanInfo.type) {
                        LoanType.ADD_SUM -> "Увеличение суммы займа"
                        LoanType.PROLONGATION -> "Продление срока займа"
                        else -> ""
                    }
                    viewState.setTitle(title)
                }, { checkError(it) }))
    }

    override fun onDestroy() {
        // Drops the listener registered under ADD_CARD_SELECT_CODE before the base class tears the
        // presenter down.
        removeResultListener()
        super.onDestroy()
    }

    fun savePickParams(cardId: Int) {
        // The id is kept as text (42 becomes "42") and is later sent as the card in the increase
        // request.
        serviceManager.loanInfo.card = cardId.toString()
    }

    fun getServicesAndGo(screen: String) {
        // The e-mail is stored before it is checked, so an invalid value still ends up in
        // loanInfo.
        serviceManager.loanInfo.email = emailInput.emailValue

        // Проверка e-mail (не нужна только для выбора услуг при увеличении)
        val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
        if (screen != Screens.INCREASE_CHOICE.name && !pattern.toRegex().matches(emailInput.emailValue)) {
            viewState.showInsuranceDialog()
            return
        }

        val loanInfo = serviceManager.loanInfo
        // A screen name that matches none of the branches does nothing after the e-mail check.
        if (screen == Screens.PROLONGATION_PERCENTAGE.name) {

            // Продление => сессия оплаты процентов
            connect(bindProgress(loanInteractor.createPaySession(loanInfo.percent, loanInfo.email, "2"), { viewState.showProgress(it) })
                    .subscribe({
                        mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
                    }, {
                        checkError(it)
                    }))
        } else if (screen == Screens.PROLONGATION_TERM.name) {

            // Продление => отправка заявки с услугами
            val servicesList = if (loanInfo.servicesNew == null)
                // If no services were chosen, an empty list is sent; otherwise the list is built
                // from servicesNew's id, option and price.
                listOf()
            else
                LoanUtils.mapToRemoteServices(loanInfo.servicesNew!!.serviceId, loanInfo.servicesNew!!.optionId, loanInfo.servicesNew!!.price)

            // The progress indicator is shown on subscribe and hidden after either success or
            // error.
            connect(loanInteractor.prolongateLoan(LoanProlongWithMailReq(loanInfo.days, servicesList))
                    .doOnSubscribe {
                        viewState.showProgress(true)
                    }
                    .doAfterTerminate {
                        viewState.showProgress(false)
                    }
                    .subscribe({
                        mainRouter.replaceScreen(Screens.PROLONGATION_SIGN.name)
                    }, {
                        checkError(it)
                    }))
        } else if (screen == Screens.PAYMENT_LOAN.name) {

            // Оплата займа => сессия оплаты, затем проверка, закрыт ли договор
            connect(bindProgress(loanInteractor.createPaySession(serviceManager.amountToPay, loanInfo.email, "1"), { viewState.showProgress(it) })
                    .subscribe({
                        // The loan is fetched again after the session is created. A contract_id
                        // that is null or zero leads to LOAN_PAID; any other value leads to
                        // SUCCESS_PAYMENT.
                        connect(interactorLoan.getLoan().toObservable().subscribe({
                            if (it.contract_id.nullOrZero())
                                mainRouter.replaceScreen(Screens.LOAN_PAID.name)
                            else
                                mainRouter.replaceScreen(Screens.SUCCESS_PAYMENT.name)
                        }, {
                            checkError(it)
                        }))
                    }, {
                        checkError(it)
                    }))
        } else if (screen == Screens.INCREASE_LOAN.name) {

            // Увеличение => создание сессии
            connect(bindProgress(loanInteractor.createPaySession(loanInfo.percent, loanInfo.email, "2"), { viewState.showProgress(it) })
                    .subscribe({
                        mainRouter.replaceScreen(Screens.INCREASE_CHOICE.name)
                    }, {
                        checkError(it)
                    }))
        } else if (screen == Screens.INCREASE_CHOICE.name) {

            // Увеличение => отправка заявки с услугами
            val servicesList = if (loanInfo.servicesNew == null)
                listOf()
            else
                LoanUtils.mapToRemoteServices(loanInfo.servicesNew!!.serviceId, loanInfo.servicesNew!!.optionId, loanInfo.servicesNew!!.price)

            // The card comes from savePickParams, so a card should be picked before this branch
            // runs.
            connect(loanInteractor.increaseLoan(LoanIncreaseWithMailReq(loanInfo.days, loanInfo.amount, loanInfo.card, servicesList))
                    .doOnSubscribe {
                        viewState.showProgress(true)
                    }
                    .doAfterTerminate {
                        viewState.showProgress(false)
                    }
                    .subscribe({
                        // The payout returned by the server is kept in loanInfo for the following
                        // steps.
                        serviceManager.loanInfo.payout = it.payout
                        mainRouter.replaceScreen(Screens.INCREASE_SIGN.name)
                    }, {
                        checkError(it)
                    }))
        }
    }

    /**
     * Returns maturityInterestDiscount when it is present and non-zero, otherwise availableBonus
     * under the same test, otherwise 0.0. For example, a discount of 0.0 with a bonus of 150.0
     * gives 150.0, while a discount of 50.0 gives 50.0 whatever the bonus is. A null loanDetail
     * gives 0.0.
     */
    fun calculateBonuses(loanDetail: LoanDetailResponse?): Double {
        if (loanDetail == null) return 0.0

        val disc = loanDetail.discounts
        val discBalls = disc?.maturityInterestDiscount
        val availability = loanDetail.availableBonus

        var availableDiscount = 0.0
        if (discBalls != null && discBalls != 0.0) {
            availableDiscount = discBalls
        } else if (availability != null && availability != 0.0) {
            availableDiscount = availability
        }

        return availableDiscount
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun addCard() {

        connect(interactor.getAppendingSession()
                .doOnSubscribe {
                    viewState.showProgress(true)
                }
                .doAfterTerminate {
                    viewState.showProgress(false)
                }
                .subscribe({
                    // Opens the Payler web view at the session URL and passes CARDS as the screen
                    // name parameter.
                    mainRouter.replaceScreen(Screens.PAYLER_WEB_VIEW.name, PaylerWebViewFragment.Param(it.url, Screens.CARDS.name))

                }, { checkError(it) })
        )
    }

    fun removeResultListener() {
        mainRouter.removeResultListener(ChooseCardFragment.ADD_CARD_SELECT_CODE)
    }
}
