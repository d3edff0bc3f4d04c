/*
 * Loads the connected services whenever a view attaches and routes option taps to the details
 * screen. Results, errors and progress travel through viewState, so the view state decides what a
 * later view sees.
 */
package ru.vellavio.srochnodengi.ui.main.services

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.terrakok.cicerone.Router

@InjectViewState
class MyServicesTabPresenter(private val maintRouter: Router): BasePresenter<MyServicesTabView>() {
    @Inject lateinit var loanInteractor: LoanInteractor

    init {
        // Fills loanInteractor at construction, before attachView can use it.
        App.appComponent.inject(this)
    }

    override fun attachView(view: MyServicesTabView) {
        super.attachView(view)
        getExtraServices()
    }

    fun inDetailClicked(serviceOption: ServiceModel.Option) {
        // The chosen option is not passed on; only the screen key is.
        maintRouter.replaceScreen(Screens.SERVICE_DETAILS.name)
    }

    fun getExtraServices() {
        connect(loanInteractor.getConnectedServices()
            .bindProgress {
                viewState.showProgress(it)
            }
            .subscribe(
                { list -> viewState.updateList(list) },
                { t -> checkError(t) }
            ))
    }
}
