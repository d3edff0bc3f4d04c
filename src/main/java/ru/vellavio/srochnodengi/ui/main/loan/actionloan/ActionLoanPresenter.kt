/*
 * Turns the action menu's clicks into navigation. Every action first exits this menu and then
 * replaces the screen underneath with its target. The increase and prolongation flows first clear
 * stored loan info in LoanManager, so they start empty. Only the payment screen receives the loan
 * data.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.terrakok.cicerone.Router

@InjectViewState
class ActionLoanPresenter(val mainRouter: Router, private val loanData: LoanData) : BasePresenter<ActionLoanView>() {

    @Inject
    lateinit var serviceManager: LoanManager

    /**
     * Injection runs at construction so serviceManager is ready before any click handler can use
     * it.
     */
    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun onPaymentScreen() {
        // Exit must come first. Otherwise replaceScreen would replace the menu itself, not the
        // screen beneath it.
        mainRouter.exit()
        mainRouter.replaceScreen(Screens.PAYMENT_LOAN.name, loanData)
    }

    fun onIncreaseScreen() {
        serviceManager.clearLoanInfo()
        mainRouter.exit()
        mainRouter.replaceScreen(Screens.INCREASE_CHOICE.name)
    }

    fun onProlongationScreen() {
        serviceManager.clearLoanInfo()
        mainRouter.exit()
        mainRouter.replaceScreen(Screens.PROLONGATION_TERM.name)
    }

}
