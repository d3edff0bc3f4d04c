/*
 * Loads loan limits and the current loan, turns them into a view model of the longest prolongation
 * and the largest increase, and sends it to the view. Navigation requests from the fragment go to
 * the injected Router. Loading starts in onFirstViewAttach, and every subscription is handed to
 * connect.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import com.arellomobile.mvp.InjectViewState

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables

import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.response.Increase
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse
import ru.vellavio.srochnodengi.server.response.Prolongation
import ru.vellavio.srochnodengi.utils.RetryWithDelay
import ru.terrakok.cicerone.Router

@InjectViewState
class SuccessPaymentPresenter : BasePresenter<SuccessPaymentView>() {

    @Inject
    lateinit var cardsInteractor: CardsInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var mainRouter: Router

    init {
        // Injected in init, so the interactors and the router exist before onFirstViewAttach runs.
        App.appComponent.inject(this)
    }

    /**
     * The MVP library calls this once per presenter, so rotating the screen does not reload the
     * data.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLoanDetail()
    }

    fun onBack() {
        mainRouter.exit()
    }


    fun onIncrease() {
        mainRouter.replaceScreen(Screens.INCREASE_CHOICE.name)
    }

    fun onProlongate() {
        // Fetches loan detail, limits and cards, but only the loan's interest is used: zero
        // interest passes 0 as an extra argument to the prolongation screen.
        val disposable = getDataFlowable()
                .subscribe( {(loanDetail, limits, cards) ->
            if (loanDetail.interest==0.toDouble()){
                mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name, 0)
            } else {
                mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
            }
        }) { checkError(it) }
        connect(disposable)
    }

    fun getLoanDetail() {
        // zip pairs the first limits result with the first loan result; delay holds each pair for
        // 1000 ms before it reaches the subscriber.
        val disposable = bindProgress(
                Flowables.zip(loanInteractor.getLoanLimits()
                        ,loanInteractor.getLoan()
                )
                        .delay(1000, TimeUnit.MILLISECONDS))
                { viewState.showProgress(it) }
                .subscribe({ (limits, loan) ->
                    val prol = limits.firstOrNull { it.type == InstallmentType.PDL_PROL }
                    val incr = limits.firstOrNull { it.type == InstallmentType.PDL_PART }
                    viewState.initInfo(LoanLimitsResponse(Prolongation(prol?.minDays ?: 0, prol?.maxDays ?: 0),
                            Increase(incr?.minSum ?: 0.0, incr?.maxSum ?: 0.0), loan.interest_rate ?: 0.0), loan)
                }) { checkError(it) }
        connect(disposable)

    }

    fun getDataFlowable(): Flowable<Triple<LoanDetailResponse, List<LoanLimitModel>, List<CardItemVM>>> {
        // retryWhen resubscribes the whole zipped stream only on ConcurrentModificationException;
        // any other error goes straight to checkError.
        return bindProgress(Flowables.zip(loanInteractor.getLoanDetail(), loanInteractor.getLoanLimits(), cardsInteractor.getCards2())
        .retryWhen(RetryWithDelay(3,1, Function{ it is ConcurrentModificationException }))
        )
        {
            viewState.showProgress(it)
        }
    }
}
