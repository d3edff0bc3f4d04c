/*
 * Finishes the card-adding web view by routing back to the screen that opened it. The view calls
 * onSuccess or onError with the name of a Screens entry. Each known name maps to a request code,
 * and the presenter sends "ok" or "error" back under that code through the router it was given.
 * onBack leaves without sending any result.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class CardWebViewPresenter(val mainRouter: Router) : BasePresenter<CardWebViewView>() {

    init {
        App.appComponent.inject(this)
    }

    /**
     * Each branch calls exit() to leave the web view and then exitWithResult, which steps back
     * once more and hands "ok" to the listener registered under that code. For example,
     * PAYMENT_LOAN sends "ok" under PAYMENT_LOAN_ADD_CARD_CODE.
     */
    fun onSuccess(screen: String) {
        if (screen == Screens.CARDS.name) {
            mainRouter.exit()
            // The cards list uses the literal code 1010 instead of a named constant, so its
            // listener must register that same number.
            mainRouter.exitWithResult(1010, "ok")
        } else
            if (screen == Screens.SELECT_CARD.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(SelectCardFragment.ADD_CARD_SELECT_CODE, "ok")
            } else if (screen == Screens.PAYMENT_LOAN.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(PaymentLoanPresenter.PAYMENT_LOAN_ADD_CARD_CODE, "ok")
            } else if (screen == Screens.INCREASE_LOAN.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(IncreaseLoanPresenter.INCREASE_LOAN_ADD_CARD_CODE, "ok")
            } else if (screen == Screens.PROLONGATION_PERCENTAGE.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(ProlongPercentPresenter.PROLONGATION_LOAN_ADD_CARD_CODE, "ok")
            } else if (screen == Screens.CHOOSE_CARD.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(ChooseCardFragment.ADD_CARD_SELECT_CODE, "ok")
            } else {
                // An unrecognised screen name is only logged, so no navigation happens and the web
                // view stays open.
                Log.d("card", screen)
            }
    }

    /**
     * Uses the same screen-to-code mapping as onSuccess but delivers "error", so the calling
     * screen can tell that adding the card failed.
     */
    fun onError(screen: String) {
        if (screen == Screens.CARDS.name) {
            mainRouter.exit()
            mainRouter.exitWithResult(1010, "error")
        } else
            if (screen == Screens.SELECT_CARD.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(SelectCardFragment.ADD_CARD_SELECT_CODE, "error")
            } else if (screen == Screens.PAYMENT_LOAN.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(PaymentLoanPresenter.PAYMENT_LOAN_ADD_CARD_CODE, "error")
            } else if (screen == Screens.INCREASE_LOAN.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(IncreaseLoanPresenter.INCREASE_LOAN_ADD_CARD_CODE, "error")
            } else if (screen == Screens.PROLONGATION_PERCENTAGE.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(ProlongPercentPresenter.PROLONGATION_LOAN_ADD_CARD_CODE, "error")
            } else if (screen == Screens.CHOOSE_CARD.name) {
                mainRouter.exit()
                mainRouter.exitWithResult(ChooseCardFragment.ADD_CARD_SELECT_CODE, "error")
            } else {
                Log.d("card", screen)
            }
    }

    /**
     * Leaves the web view without notifying any result listener.
     */
    fun onBack() {
        mainRouter.exit()
    }
}
