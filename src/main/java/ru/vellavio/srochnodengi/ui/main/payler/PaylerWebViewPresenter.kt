package ru.vellavio.srochnodengi.ui.main.payler

import com.arellomobile.mvp.InjectViewState
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class PaylerWebViewPresenter(val mainRouter: Router) : BasePresenter<PaylerWebviewView>() {

    init {
        App.appComponent.inject(this)
    }

    /**
     * Closes the payment page and hands "ok" to the screen that opened it, on the code that screen listens on.
     */
    fun onSuccess(screen: String) {
        when (screen) {
            Screens.CARDS.name -> mainRouter.exitWithResult(1010, "ok")
            Screens.PAYMENT_LOAN.name -> mainRouter.exitWithResult(1020, "ok")
            Screens.PROLONGATION_PERCENTAGE.name -> mainRouter.exitWithResult(1030, "ok")
            Screens.INCREASE_LOAN.name -> mainRouter.exitWithResult(1040, "ok")
        }
    }

    fun onBack() {
        mainRouter.exit()
    }
}
