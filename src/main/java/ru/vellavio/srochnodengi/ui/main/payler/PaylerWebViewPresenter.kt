/*
 * Presenter that closes a payment page through the Router passed to its constructor. It either
 * exits plainly in onBack or sends a result string to the screen that opened the page.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import com.arellomobile.mvp.InjectViewState
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment
import ru.terrakok.cicerone.Router

@InjectViewState
class PaylerWebViewPresenter(val mainRouter: Router) : BasePresenter<PaylerWebviewView>() {

    init {
        // Injection runs inside the constructor, so the members the component fills are set before
        // any method is called.
        App.appComponent.inject(this)
    }

    /**
     * onSuccess sends ok and onError sends error. For example,
     * onSuccess(Screens.PAYMENT_LOAN.name) exits with PaymentLoanFragment.PAYMENT_RESULT_CODE and
     * ok.
     */
    fun onSuccess(screen: String) = exitWithResult(screen, "ok")

    fun onError(screen: String) = exitWithResult(screen, "error")

    /**
     * Closes the payment page and hands the result to the screen that opened it, on the code that screen listens on.
     */
    private fun exitWithResult(screen: String, result: String) {
        // A screen name that matches no branch calls nothing, so the router does not exit. CARDS
        // uses the literal code 1010 instead of a named constant.
        when (screen) {
            Screens.CARDS.name -> mainRouter.exitWithResult(1010, result)
            Screens.PAYMENT_LOAN.name -> mainRouter.exitWithResult(PaymentLoanFragment.PAYMENT_RESULT_CODE, result)
            Screens.PROLONGATION_PERCENTAGE.name -> mainRouter.exitWithResult(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE, result)
            Screens.INCREASE_LOAN.name -> mainRouter.exitWithResult(IncreaseLoanFragment.INCREASE_PERCENT_RESULT_CODE, result)
        }
    }

    fun onBack() {
        mainRouter.exit()
    }
}
