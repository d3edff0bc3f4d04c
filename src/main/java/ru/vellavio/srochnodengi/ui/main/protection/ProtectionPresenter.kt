/*
 * Drives the loan protection option screen. On attach it takes the service with id 3 from the
 * supplied list and preselects an option: either the option already stored in the shared loan
 * info, or the one with the lowest priority value. It then pushes the marked option list to the
 * view. Selecting an option rebuilds the list and posts an event on the default EventBus. Continue
 * routes by loan type. Dependencies are injected in init, so they are set before attachView runs.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.events.AgreeWithInsuranceEvent
import ru.vellavio.srochnodengi.common.events.TakeInsuranceRiskEvent
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.request.Service
import ru.vellavio.srochnodengi.ui.adapter.protection.ProtectionDelegate
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState()
class ProtectionPresenter(val list: List<ServiceModel>) : BasePresenter<ProtectionView>() {

	@Inject
	lateinit var docInteractor: DocsInteractor

	@Inject
	lateinit var loanInteractor: LoanInteractor

	@Inject
	lateinit var mainRouter: Router

	@Inject
	lateinit var serviceManager: LoanManager

	init {
		App.appComponent.inject(this)
	}

	override fun attachView(view: ProtectionView) {
		super.attachView(view)
		val loanInfo = serviceManager.loanInfo
		// service id 3 is the protection service
		val insuranceModel = list.firstOrNull { it.serviceId == 3 }!!
		// Returns null when there are no options, so the later !! on it or on the looked-up option
		// throws.
		val cheaperOption = insuranceModel.options.minByOrNull { it.priority!! }

		val modelList: List<ProtectionDelegate.ProtectionModel>

		if (loanInfo.protection == null) {
			val lastSelected = insuranceModel.options.firstOrNull { it.id == cheaperOption!!.id }
			itemSelected(
				ProtectionDelegate.ProtectionModel(lastSelected!!, insuranceModel.serviceId!!, true)
			)
			modelList = insuranceModel.options.map { ProtectionDelegate.ProtectionModel(it, insuranceModel.serviceId!!, it.id == cheaperOption!!.id) }
		} else {
			// Rewrites the stored protection so that it matches the current options. If the stored
			// id is no longer offered, it falls back to another option.
			refreshFinProtectionSelection(list, loanInfo.protection!!.option2.id)
			modelList = insuranceModel.options.map { ProtectionDelegate.ProtectionModel(it, insuranceModel.serviceId!!, it.id == loanInfo.protection!!.option2.id) }
		}
		viewState.updateList(modelList)
		// Set on every attach, whichever branch ran.
		serviceManager.protectionChosenExplicitly = true
	}

	fun onBack() {
		mainRouter.exit()
	}

	/**
	 * Stores a Service2 with id 3. It uses the matching option with its price, or option 0 at 0.0
	 * when there are no options, or else the option with the lowest priority value. For example,
	 * with options 1 (priority 2) and 2 (priority 1) and a selected id of 5, option 2 is stored.
	 */
	private fun refreshFinProtectionSelection(availableServices: List<ServiceModel>, selectedOptionId: Int) {
		val financialProtection = availableServices.find { it.serviceId == 3 }
		val options = financialProtection?.options
		val option = options?.firstOrNull { it.id == selectedOptionId }

		when {
			option != null -> serviceManager.loanInfo.protection =
				LoanInfo.Service2(
					3,
					LoanInfo.Service2.Option2(option.id!!, option.price!!)
				)
			// Reached only when no option matched, so options here is null or empty.
			options.isNullOrEmpty() -> serviceManager.loanInfo.protection =
				LoanInfo.Service2(
					3,
					LoanInfo.Service2.Option2(0, 0.0)
				)
			else -> {
				val cheapestOption = options.minByOrNull { it.priority!! }
				serviceManager.loanInfo.protection =
					LoanInfo.Service2(
						3,
						LoanInfo.Service2.Option2(cheapestOption!!.id!!, cheapestOption.price!!)
					)
			}
		}
	}

	fun onContinue() {
		when (serviceManager.loanInfo.type) {
			LoanType.NEW_LOAN -> {
				// Two exits, going back two screens.
				mainRouter.exit()
				mainRouter.exit()
			}
			LoanType.PROLONGATION -> {
				val info = serviceManager.loanInfo
				val days = info.days
				val opt = info.servicesNew
				// With no new services chosen, the request carries an empty service list.
				val selectedServices: List<Service> =
					if (opt == null) listOf()
					else LoanUtils.mapToRemoteServices(opt.serviceId, opt.optionId, opt.price)

				connect(loanInteractor.prolongateLoan(LoanProlongWithMailReq(days, selectedServices))
					.doOnSubscribe { viewState.showProgress(true) }
					.doAfterTerminate { viewState.showProgress(false) }
					.subscribe(
						{ mainRouter.replaceScreen(Screens.PROLONGATION_SIGN.name) },
						{ ex -> checkError(ex) }
					))
				// Runs right after subscribing, without waiting for the prolongation request to
				// finish.
				mainRouter.navigateTo(Screens.CHOOSE_CARD.name, Screens.PROLONGATION_TERM.name)
			}
			LoanType.ADD_SUM -> {
				mainRouter.navigateTo(Screens.CHOOSE_CARD.name, Screens.INCREASE_CHOICE.name)
			}
			else -> Unit
		}
	}

	fun showDocumentScreen(url: String, type: Int) {
		// Turns the url into a local uri while progress is shown. On success it replaces the
		// screen with the uri string and the type.
		docInteractor.getDecPdfUriWithoutUrl(url)
			.bindProgress { viewState.showProgress(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					mainRouter.replaceScreen(Screens.DOC_PDF.name, Pair(it.toString(), type))
				},
				{
					it.printStackTrace()
					checkError(it)
				}
			)
			.addTo(disposables)
	}


	/**
	 * Always 0.
	 */
	val selectedPosition: Int
		get() = 0

	fun itemSelected(protectionModel: ProtectionDelegate.ProtectionModel) {
		serviceManager.loanInfo

		val modelList = mutableListOf<ProtectionDelegate.ProtectionModel>()
		// Options from every service are included, and any whose id equals the selected id is
		// marked.
		list.forEach { serviceModel ->
			serviceModel.options.forEach { iterateOption ->
				modelList.add(
					ProtectionDelegate.ProtectionModel(
						iterateOption,
						serviceModel.serviceId!!,
						iterateOption.id == protectionModel.insurance.id
					)
				)
			}
		}
		viewState.updateList(modelList)

		// An id of 0 is treated as declining protection.
		if (protectionModel.insurance.id != 0) {
			EventBus.getDefault().post(AgreeWithInsuranceEvent())
		} else {
			EventBus.getDefault().post(TakeInsuranceRiskEvent())
		}
	}

}
