/*
 * Decides whether the empty-loan screen should hand over to a loan screen. checkStateLoan fetches
 * loan limits and loan detail together on the IO scheduler and handles the result on the main
 * thread. It calls the view's checkLoan when the detail has a contract id, and sends errors to
 * checkError.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.extensions.nullOrZero

@InjectViewState
class EmptyLoanPresenter : BasePresenter<EmptyLoanView>() {
    @Inject
    lateinit var loanInteractor: LoanInteractor

    init {
        App.appComponent.inject(this)
    }

    fun checkStateLoan() {
        // zip waits for one item from each source and pairs them. A failure in either source goes
        // to the error handler below.
        Flowables.zip(loanInteractor.getLoanLimits(), loanInteractor.getLoanDetail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only the pair's second item, the loan detail, is read; checkLoan
                            // fires just when nullOrZero() is false for contract_id.
                            if (!it.second.contract_id.nullOrZero()) {
                                viewState.checkLoan()
                            }
                        },
                        {
                            checkError(it)
                        }
                ).connect()
    }
}
