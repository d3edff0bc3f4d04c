/*
 * Handles navigation for the paid-loan screen. Back leaves the current screen through the injected
 * Router, and the document button opens the REFERENCE screen by its name.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class LoanPaidPresenter : BasePresenter<LoanPaidView>(){
    @Inject lateinit var mainRouter: Router

    init {
        // Injected at construction, before any tap can reach onBack or onGetDoc.
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun onGetDoc() {
        mainRouter.navigateTo(Screens.REFERENCE.name)
    }
}
