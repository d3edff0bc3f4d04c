/*
 * Presenter for the loan info screen: it loads the loan detail to fill the view, then on the
 * action request loads detail, limits and cards together and opens the action-loan screen with
 * them. Both loads show progress through bindProgress and route errors to checkError.
 * onFirstViewAttach starts the first load. loadDisposable lets a new action request cancel an
 * earlier one.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables

import java.util.ConcurrentModificationException

import javax.inject.Inject

import kotlin.Triple

import org.joda.time.DateTime

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.data.model.LimitsModel
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.utils.RetryWithDelay
import ru.terrakok.cicerone.Router

@InjectViewState
class LoanInfoPresenter(private val mainRouter: Router) : BasePresenter<LoanInfoView>() {

    @Inject lateinit var app: Application
    @Inject lateinit var loanInteractor: LoanInteractor
    @Inject lateinit var cardsInteractor: CardsInteractor

    /**
     * Starts out already disposed, so the first dispose() in onActionScreen does nothing.
     */
    private var loadDisposable: Disposable = Disposables.disposed()

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLoanDetail()
    }

    /**
     * Sets the action button state from the payment date, then either asks the view to check the
     * loan or fills the view from the response.
     */
    fun getLoanDetail() {
        connect(
            bindProgress(loanInteractor.getLoanDetail()) { viewState.showProgress(it) }
                .subscribe(
                    { response ->
                        // The action is enabled once the payment availability date has been reached
                        viewState.stateActionButton(!DateTime(response.payment_available_since).isAfter(DateTime()))
                        val nul = response.contract_id
                        // A contract_id that nullOrZero accepts leads to checkLoan instead of
                        // initView.
                        if (nullOrZero(nul))
                            viewState.checkLoan()
                        else
                            viewState.initView(response)
                    },
                    {
                        it.printStackTrace()
                        checkError(it)
                    }
                )
        )
    }

    fun onActionScreen() {
        // Cancels any earlier request, so repeated taps do not start overlapping zipped loads.
        loadDisposable.dispose()
        // The predicate passed to RetryWithDelay matches only ConcurrentModificationException and
        // NullPointerException, so any other error reaches the error callback.
        val flowable =
            getDataFlowable()
                .retryWhen(
                    RetryWithDelay(3, 1, Function<Throwable, Boolean> {
                        (it is ConcurrentModificationException) || (it is NullPointerException) })
                )


        loadDisposable = bindProgress(flowable) { viewState.showProgress(it) }
            .subscribe(
                {
                    val loanDetail = it.first
                    // If no limit of a type is present, firstOrNull gives null, and LimitsModel
                    // gets that null.
                    val loanLimit = it.second.firstOrNull { it.type == InstallmentType.PDL_PROL }
                    val loanInsLimit = it.second.firstOrNull { it.type == InstallmentType.PDL_PART }
                    val loanLimits = LimitsModel(loanLimit, loanInsLimit)
                    val cards = it.third
                    onActionScreen(LoanData(loanDetail, loanLimits, cards))
                },
                {
                    it.printStackTrace()
                    checkError(it)
                }
            )
        // The same disposable is kept in loadDisposable so the next call can dispose it.
        connect(loadDisposable)

    }

    /**
     * Replaces the current screen instead of adding one, so back does not return to this screen.
     */
    fun onActionScreen(loanData: LoanData)= mainRouter.replaceScreen(Screens.ACTION_LOAN.name, loanData)

    /**
     * zip pairs the detail, limits and cards into one Triple and fails if any of the three sources
     * fails.
     */
    fun getDataFlowable(): Flowable<Triple<LoanDetailResponse, List<LoanLimitModel>, List<CardItemVM>>> =
        Flowables.zip(loanInteractor.getLoanDetail(), loanInteractor.getLoanLimits(), cardsInteractor.getCards2())
}
