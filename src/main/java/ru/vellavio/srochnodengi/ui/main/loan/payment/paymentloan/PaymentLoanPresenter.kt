/*
 * Drives the loan payment screen: it shows loan details, taken either from the LoanData passed in
 * or loaded through LoanInteractor, and starts a payment. Paying first stores the amount and the
 * silent-pay flag in LoanManager. It then opens card selection or creates a payment session shown
 * in a web view. The web-view route needs a router result listener, which payLoan registers before
 * navigating and onDestroy removes. An "ok" result reloads the loan to pick the closing screen.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import android.app.Application
import com.arellomobile.mvp.InjectViewState
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.terrakok.cicerone.Router
import javax.inject.Inject
import kotlin.math.max

@InjectViewState
class PaymentLoanPresenter(val loanData: LoanData?) : BasePresenter<PaymentLoanView>() {

    @Inject
    lateinit var serviceManager: LoanManager
    @Inject
    lateinit var app: Application
    @Inject
    lateinit var interactor: CardsInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var mainRouter: Router

    init {
        // Injection runs in the constructor, so the @Inject fields are set before Moxy calls
        // onFirstViewAttach.
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // initView returns Unit, so run never yields null here and the elvis loads from the server
        // only when loanData itself is null.
        loanData?.run {
            viewState.initView(loan)
        } ?: getLoanDetail()
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun getLoanDetail() {
        // showProgress receives the progress flag through bindProgress; a success rebuilds the
        // view from the response and any error goes to checkError.
        connect(
            bindProgress(loanInteractor.getLoan(), { viewState.showProgress(it) })
                .subscribe(
                    { response ->
                        viewState.initView(response)
                    },
                    {
                        checkError(it)
                    }
                )
        )
    }

    fun payLoan(amount: Double) {
        serviceManager.amountToPay = amount
        // When loanData or its loan is null, isSilentPay is false and the isCardPayment check
        // below also fails, so the web-view branch runs.
        serviceManager.isSilentPay = loanData?.loan?.isCardPayment ?: false
        if (loanData?.loan?.isCardPayment == true) {
            mainRouter.replaceScreen(
                Screens.SELECT_CARD.name,
                SelectCardFragment.Param(
                    false,
                    "1",
                    SelectCardPresenter.SilentPayCase.PAY_LOAN
                )
            )
        } else {
            // The listener is registered before the session request, and results under
            // PAYMENT_RESULT_CODE are cast to String; any value other than "ok" does nothing.
            mainRouter.setResultListener(PaymentLoanFragment.PAYMENT_RESULT_CODE) { resultCode ->
                when (resultCode as String) {
                    "ok" -> {
                        connect(
                            bindProgress(
                                loanInteractor.getLoan()
                                    .toObservable(),
                                { viewState.showProgress(it) }
                            )
                                .subscribe({
                                    // The loan is fetched again after payment: a contract_id that
                                    // nullOrZero accepts leads to the loan paid screen, any other
                                    // to the success payment screen.
                                    if (nullOrZero(it.contract_id)) {
                                        mainRouter.replaceScreen(Screens.LOAN_PAID.name)
                                    } else {
                                        mainRouter.replaceScreen(Screens.SUCCESS_PAYMENT.name)
                                    }
                                }, {
                                    checkError(it)
                                })
                        )
                    }
                }
            }

            // The entered amount already has the bonuses taken off, as on the card route.
            connect(
                bindProgress(
                    loanInteractor.createPaySession(amount, "no_email", "1"),
                    { viewState.showProgress(it) }
                )
                    .subscribe({
                        // The session url is passed to the web view together with the PAYMENT_LOAN
                        // screen name.
                        mainRouter
                            .replaceScreen(
                                Screens.PAYLER_WEB_VIEW.name,
                                PaylerWebViewFragment.Param(it.url, Screens.PAYMENT_LOAN.name)
                            )
                    }, {
                        checkError(it)
                    })
            )
        }
    }

    // For status 1 or 2: a non-zero interest discount wins, otherwise a non-zero available bonus
    private fun calculateBonuses(loanDetail: LoanDetailResponse?) = loanDetail?.run {
        // Example: status 2 with maturityInterestDiscount 0.0 and availableBonus 150.0 gives
        // 150.0. Status 3, a null response, or both values null or 0.0 give 0.0.
        if (status == 1 || status == 2) {
            discounts?.run {
                when (maturityInterestDiscount) {
                    null, 0.0 -> null
                    else -> maturityInterestDiscount
                }

            }
        } else {
            null
        }
            ?: if (status == 1 || status == 2) {
                when (availableBonus) {
                    null, 0.0 -> null
                    else -> availableBonus
                }
            } else {
                null
            }

    } ?: 0.0

    override fun onDestroy() {
        // Dropping the listener stops a later payment result from calling the router and viewState
        // of this destroyed presenter.
        mainRouter.removeResultListener(PaymentLoanFragment.PAYMENT_RESULT_CODE)
        super.onDestroy()
    }

    companion object {
        const val PAYMENT_LOAN_ADD_CARD_CODE = 3030
    }
}
