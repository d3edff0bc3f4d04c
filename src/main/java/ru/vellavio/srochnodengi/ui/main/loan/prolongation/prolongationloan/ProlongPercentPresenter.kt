/*
 * Drives the prolongation interest payment. It computes the amount due, checks the email, and
 * stores both in the shared loan info of LoanManager. It then routes either to card selection or
 * to a web payment session. For web payment it listens for a result under the fragment's result
 * code and removes that listener on destroy, and dependencies are injected in init so they are
 * ready before any view attaches.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import com.arellomobile.mvp.InjectViewState

import java.util.regex.Pattern

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@InjectViewState
class ProlongPercentPresenter(val loanData: LoanData) : BasePresenter<ProlongPercentView>() {
    @Inject
    lateinit var interactor: CardsInteractor

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    @Inject
    lateinit var loanInteractor: LoanInteractor

    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Records on the shared manager whether this loan pays by card. A null flag counts as
        // false.
        serviceManager.isSilentPay = loanData.loan.isCardPayment ?: false
        viewState.initView(loanData.loan)
    }

    fun nextBtnClicked(email: String) {
        // interest must be set, because a null value throws here before any validation.
        val interest = loanData.loan.interest!!
        // Bonuses reduce what is paid: interest 1500 with bonuses worth 200 gives an amount of
        // 1300.
        val amount = interest - Utils.getBonusesValue(loanData.loan)
        if (!validateEmail(email)) {
                viewState.showMessage("Некорректный email", "")
        } else {
            serviceManager.loanInfo.apply {
                this.email = email
                this.percent = amount
            }
            // Only an explicit true goes to card selection. A null or false value takes the web
            // payment path below.
            if (loanData.loan.isCardPayment == true) {
                mainRouter.replaceScreen(
                    Screens.SELECT_CARD.name, SelectCardFragment.Param(
                        false, "2", SelectCardPresenter.SilentPayCase.PAY_INTEREST_PROL
                    )
                )
            } else {
                // The listener is registered before the session starts, so it is in place when the
                // payment screen reports back. Only the string ok moves on to the prolongation
                // term screen, and any other result is ignored.
                mainRouter.setResultListener(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE) {
                    (it as String).also { resultCode ->
                        if(resultCode == "ok")
                            mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
                    }
                }
                val paySessionDisposable = loanInteractor.createPaySession(
                    amount,
                    email,
                    "2"
                ).bindProgress {
                    viewState.showProgress(it)
                }.subscribe({
                    // The web view receives the payment URL, plus this screen's name as its second
                    // parameter.
                    mainRouter.replaceScreen(
                        Screens.PAYLER_WEB_VIEW.name,
                        PaylerWebViewFragment.Param(
                            it.url,
                            Screens.PROLONGATION_PERCENTAGE.name
                        )
                    )
                }, {
                    checkError(it)
                })
                connect(paySessionDisposable)
            }
        }
    }

    private fun validateEmail(email: String): Boolean {
        val pattern =
            Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
        return pattern.toRegex().matches(email)
    }

    override fun onDestroy() {
        // Uses the same code as registration, so the listener does not outlive this presenter.
        mainRouter.removeResultListener(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE)
        super.onDestroy()
    }

    companion object {
        const val PROLONGATION_LOAN_ADD_CARD_CODE = 5050
    }
}
