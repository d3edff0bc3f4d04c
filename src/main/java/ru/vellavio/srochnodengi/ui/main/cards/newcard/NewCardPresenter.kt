/*
 * Submits a new card and sends the user back to the screen that opened the card form. sendCard
 * passes the card request to CardsInteractor and shows progress on the view while the call runs.
 * If the response's transaction is secured, the caller's screen name is stored in the transaction
 * and this screen is replaced by the web view. Otherwise onSuccess turns that screen name into a
 * result code and exits with it. Errors go to checkError, and the injected fields are filled in
 * the constructor, so they are set before any method runs.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import android.app.Application
import android.util.Log

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.server.request.CardRequest
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class NewCardPresenter(private val router: Router) : BasePresenter<NewCardView>() {

    @Inject lateinit var app: Application

    @Inject lateinit var interactor: CardsInteractor

    @Inject lateinit var interactorSharedPreference: SharedPreferenceInteractor

    init {
        // Runs in the constructor, so the lateinit fields are set before sendCard can touch
        // interactor.
        App.appComponent.inject(this)
    }

    /**
     * screen is the name of a Screens entry for the caller, and the whole flow uses it to pick
     * where to return.
     */
    fun sendCard(card: CardRequest, screen: String) {
        interactor.appendCard(card)
            .bindProgress {
                viewState.showProgress(it)
            }
            .subscribe({ cardResponse ->
                if (cardResponse.transaction.secured) {
                    // The transaction carries the caller's name into the web view, which hands
                    // transaction.screen to its presenter on a success or fail URL, so the name
                    // must be set before navigating.
                    cardResponse.transaction.screen = screen
                    onWebView(cardResponse.transaction)
                } else {
                    onSuccess(screen)
                }

            }, { ex ->
                checkError(ex)
                ex.printStackTrace()
            })
            .addTo(disposables)
    }

    fun onSuccess(screen: String) {
        // Each known caller gets its own result code with the value "ok". For example, screen
        // equal to Screens.PAYMENT_LOAN.name exits with
        // PaymentLoanPresenter.PAYMENT_LOAN_ADD_CARD_CODE. An unmatched name only logs it and
        // leaves the router alone, so this screen stays open.
        when {
            screen == Screens.CARDS.name -> {
                // The cards list is matched by the literal 1010, so whatever listens for this
                // result must use the same number.
                router.exitWithResult(1010, "ok")
            }
            screen == Screens.SELECT_CARD.name -> {
                router.exitWithResult(SelectCardFragment.ADD_CARD_SELECT_CODE, "ok")
            }
            screen == Screens.PAYMENT_LOAN.name -> {
                router.exitWithResult(PaymentLoanPresenter.PAYMENT_LOAN_ADD_CARD_CODE, "ok")
            }
            screen == Screens.INCREASE_LOAN.name -> {
                router.exitWithResult(IncreaseLoanPresenter.INCREASE_LOAN_ADD_CARD_CODE, "ok")
            }
            screen == Screens.PROLONGATION_PERCENTAGE.name -> {
                router.exitWithResult(ProlongPercentPresenter.PROLONGATION_LOAN_ADD_CARD_CODE, "ok")
            }
            screen == Screens.CHOOSE_CARD.name -> {
                router.exitWithResult(ChooseCardFragment.ADD_CARD_SELECT_CODE, "ok")
            }
            else -> {
                Log.d("card", screen)
            }
        }
    }

    /**
     * onBack delegates to exit, so both leave the screen the same way.
     */
    fun onBack() {
        exit()
    }

    fun exit() {
        router.exit()
    }

    fun onWebView(transaction: Transaction) {
        // Replaces the card form instead of stacking on it, passing the transaction as the data
        // for the WEB_VIEW screen.
        router.replaceScreen(Screens.WEB_VIEW.name, transaction)
    }
}
