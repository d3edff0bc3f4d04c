/*
 * Picks where the app goes after a loan transaction ends in the web view. The action in the
 * fragment's model chooses the next screen. For a payment, the loan is fetched again before
 * choosing. The chosen screen replaces the current one through the main router, and progress and
 * errors reach the view state.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.terrakok.cicerone.Router

@InjectViewState
class TransactionWebViewPresenter constructor(
    val mainRouter: Router,
    val model: TransactionWebViewFragment.Model
) : BasePresenter<TransactionWebViewView>() {

    @Inject
    lateinit var interactor: LoanInteractor

    init {
        // Fills interactor from the app component; this has to happen before loadActualLoanData
        // reads interactor.
        App.appComponent.inject(this)
    }

    fun openNextScreen() {
        when (model.action) {
            LoanAction.PROLONGATION -> mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
            LoanAction.INCREASE -> mainRouter.replaceScreen(Screens.INCREASE_CHOICE.name)
            LoanAction.PAYMENT -> loadActualLoanData()
            else -> {
            }
        }
    }

    private fun loadActualLoanData() {
        val disposable = interactor.getLoan()
            .bindProgress { viewState.showProgress(it) }
            .subscribe({
                val screens =
                    if (it.contract_id.nullOrZero()) Screens.LOAN_PAID else Screens.SUCCESS_PAYMENT
                mainRouter.replaceScreen(screens.name)
            }, {
                checkError(it)
            })
        connect(disposable)
    }

    fun onBack() {
        mainRouter.exit()
    }
}
