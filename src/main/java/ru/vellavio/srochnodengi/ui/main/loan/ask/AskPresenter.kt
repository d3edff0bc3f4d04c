/*
 * Presenter for the ask screen, working on the loan parameters held by the shared LoanManager. On
 * attach it passes any current parameters to updateAmounts. A yes or no choice is written onto
 * those parameters, and back navigation exits through the router.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanKind
import ru.terrakok.cicerone.Router

@InjectViewState
class AskPresenter  : BasePresenter<AskView>() {

    override fun attachView(view: AskView?) {
        super.attachView(view)
        serviceManager.loanParams?.let { updateAmounts(it) }

    }

    /**
     * Only LoanModelNew and LoanModelIncrease carry the flag; a null or any other kind leaves the
     * parameters unchanged, and nothing is sent to the view.
     */
    fun includeServicePrice(flag:Boolean){
        val loanParams = serviceManager.loanParams
        if (loanParams is LoanKind.LoanModelNew) {
            loanParams.isServicePriceIncluded = flag

        } else if (loanParams is LoanKind.LoanModelIncrease) {
            loanParams.isServicePriceIncluded = flag

        }
    }

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    /**
     * Injection in init fills mainRouter and serviceManager before attachView or any click handler
     * can read them.
     */
    init {
        App.appComponent.inject(this)
    }

    fun onBackPressed() {
        mainRouter.exit()
    }

    private fun updateAmounts(loanKind: LoanKind) {
        when (loanKind) {
            is LoanKind.LoanModelNew -> {

            }
            is LoanKind.LoanModelIncrease -> {

            }
        }
    }
}
