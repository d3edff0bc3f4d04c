/*
 * Holds the logic of the loan-increase screen. On first attach it either falls back to getData or
 * takes the loan from the LoanData it was given. It then sets the manager's silent-pay flag and
 * sends the loan to the view. Dependencies are injected in init, so App.appComponent must already
 * exist when the presenter is constructed.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.server.request.SummReq
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.terrakok.cicerone.Router

@InjectViewState
class IncreaseLoanPresenter(
        var mainRouter: Router,
        private val loanData: LoanData?) : BasePresenter<IncreaseLoanView>() {

    companion object {
        const val INCREASE_LOAN_ADD_CARD_CODE = 4040
    }

    @Inject
    lateinit var interactor: CardsInteractor

    var loan: LoanDetailResponse? = null

    @Inject
    lateinit var loanInteractor: LoanInteractor

    @Inject
    lateinit var serviceManager: LoanManager

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (loanData == null) {
            getData()
        } else {
            loan = loanData.loan
            // Falls back to false when the loan or its isCardPayment value is null.
            serviceManager.isSilentPay = loan?.isCardPayment ?: false
            viewState.initView(loanData.loan)
        }
    }

    private fun getData() {
    }

    private fun payBonus(screen: Screens) {
        // Sends the loan's interest, or 0.0 when there is no loan, and toggles progress around the
        // request. On success it replaces the current screen with screen.name and passes on
        // loanData; failures go to checkError.
        connect(bindProgress(loanInteractor.payBonus(SummReq(loan?.interest ?: 0.0))) { viewState.showProgress(it) }.subscribe({
            mainRouter.replaceScreen(screen.name, loanData)
        }, {
            checkError(it)
        }))
    }

    fun onBack() {
        mainRouter.exit()
    }

    override fun onDestroy() {
        // Removes the listener for the fragment's result code before the base class tears down.
        mainRouter.removeResultListener(IncreaseLoanFragment.INCREASE_PERCENT_RESULT_CODE)
        super.onDestroy()
    }
}
