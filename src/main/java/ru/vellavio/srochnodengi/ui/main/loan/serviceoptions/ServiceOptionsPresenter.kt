/*
 * Handles the two actions of the options screen. Going back just closes the screen. Picking an
 * option pushes it into LoanManager.optionSelectedItem before closing, so any subscriber there
 * gets the choice. Injection in init sets serviceManager during construction.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionDelegate
import ru.terrakok.cicerone.Router

@InjectViewState
class ServiceOptionsPresenter(
        val mainRouter: Router,
        val param: ServiceOptionsFragment.Param
) : BasePresenter<ServiceOptionsView>() {

    @Inject
    lateinit var serviceManager: LoanManager

    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun selectOption(option: ServiceOptionDelegate.OptionToChooseItem) {
        // The option is emitted before exit, so subscribers already have it when the previous
        // screen shows again.
        serviceManager.optionSelectedItem.onNext(option)
        mainRouter.exit()
    }
}
