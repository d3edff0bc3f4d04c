/*
 * Presenter for the service details screen; it injects its router from the app component when
 * constructed, so that component must exist first.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class ServiceDetailsPresenter : BasePresenter<ServiceDetailsView>() {

	@Inject
	lateinit var mainRouter: Router

	init {
		App.appComponent.inject(this)
	}


}
