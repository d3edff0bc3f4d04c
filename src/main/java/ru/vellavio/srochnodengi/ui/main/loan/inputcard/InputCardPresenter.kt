/*
 * Runs the card-input step of a loan action. It sends a service-fee transaction request. A secured
 * response opens a transaction web view; otherwise the next screen is chosen by the loan action.
 * For a payment, the loan is reloaded first and the result decides between the loan-paid and
 * payment-success screens. Each request reports progress to the view state, and errors go to
 * checkError.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.request.CreateTransactionWithServiceFeeReq
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment
import ru.terrakok.cicerone.Router

@InjectViewState
class InputCardPresenter(var mainRouter: Router, val model: InputCardFragment.Model) :
    BasePresenter<InputCardView>() {

    init {
        // Injection runs inside the constructor, so interactor and interactorSharedPreference are
        // set before any method can reach them.
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var interactor: LoanInteractor
    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor

    lateinit var app: Application

    fun sendCard(request: CreateTransactionWithServiceFeeReq) {
        interactor.createTransactionWithServiceFee(request).bindProgress { viewState.showProgress(it) }.subscribe({resp->
            if(resp.secured){
                mainRouter.navigateTo(Screens.TRANSACTION_WEB_VIEW.name, TransactionWebViewFragment.Model(model.action, resp))
            } else{
                openNextScreen()
            }
        },{
            checkError(it)
        }).addTo(disposables)
    }

    fun onBack() {
        mainRouter.exit()
    }

    /**
     * PROLONGATION and INCREASE replace the current screen, so back does not return to card input.
     * PAYMENT waits for a loan reload first. Any other action leaves the user on this screen.
     */
    fun openNextScreen() {
        when(model.action){
            LoanAction.PROLONGATION-> mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
            LoanAction.INCREASE-> mainRouter.replaceScreen(Screens.INCREASE_CHOICE.name)
            LoanAction.PAYMENT-> {
                loadActualLoanData()
            }
            else -> {}
        }
    }

    private fun loadActualLoanData() {
        val disp = interactor.getLoan()
            .bindProgress { viewState.showProgress(it) }
            .subscribe({ responseActiveLoan: LoanDetailResponse ->
                if (nullOrZero(responseActiveLoan.contract_id)) {
                    mainRouter.replaceScreen(Screens.LOAN_PAID.name)
                } else {
                    mainRouter.replaceScreen(Screens.SUCCESS_PAYMENT.name)
                }
            }) { t: Throwable ->
                checkError(t)
            }
        connect(disp)
    }

    fun openCloudAgreementScreen() {
        // navigateTo pushes the agreement on top of this screen, unlike the replaceScreen calls
        // above, so back returns here.
        mainRouter.navigateTo(Screens.CLOUD_AGREEMENT.name)
    }
}
