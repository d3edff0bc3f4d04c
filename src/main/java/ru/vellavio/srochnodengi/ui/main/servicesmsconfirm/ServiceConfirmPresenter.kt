/*
 * Runs the SMS confirmation step for loan services. On first view attach it starts a three-minute
 * countdown that hides the resend control until it ends, and requestSms asks the server to send a
 * code for the current loan type. toAgreementScreen then sends a new-loan, prolongation or
 * increase request with the chosen services. All inputs are read from the shared LoanManager's
 * loanInfo, and on success the router replaces this screen with an agreement screen. Each
 * subscription is tied to the presenter's disposables or passed to connect, and every error goes
 * to checkError.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import android.app.Application
import com.arellomobile.mvp.InjectViewState
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanRequestWithMail
import ru.vellavio.srochnodengi.server.request.Service
import ru.vellavio.srochnodengi.server.request.SmsConfirmReq
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class ServiceConfirmPresenter(private val mainRouter: Router) : BasePresenter<ServiceConfirmView>() {

    @Inject
    lateinit var app: Application
    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager

    init {
        // The lateinit fields below are only filled by this call, so it must run before any method
        // touches them.
        App.appComponent.inject(this)
    }

    fun exit() {
        mainRouter.exit()
    }

    fun startTimer() {
        viewState.resendVisibility(false)
        // Seconds left until the SMS can be requested again
        var countTimer = 180
        var minutes = 0
        var seconds = 0

        val disposable = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile { countTimer > 1 }
                .doOnNext {
                    countTimer--
                }
                .subscribe({
                    // For example, on the first tick countTimer is 179, giving 2 minutes and 59
                    // seconds.
                    minutes = countTimer / 60
                    seconds = countTimer - minutes * 60
                    // getQuantityString picks the plural form matching the count and also formats
                    // the count into the text.
                    val secondsStr = app.resources.getQuantityString(R.plurals.plurals_countdown_seconds, seconds, seconds)
                    val minutesStr = app.resources.getQuantityString(R.plurals.plurals_countdown_minutes, minutes, minutes)
                    viewState.setTimerText(String.format(Locale("RU"), app.getString(R.string.send_code_mask_minutes_seconds), minutesStr, secondsStr))
                }, {
                }, {
                    // The completion callback runs once the countdown ends, and only then can the
                    // user request the SMS again.
                    viewState.resendVisibility(true)
                    val resendText = app.resources.getString(R.string.resend_sms)
                    viewState.setTimerText(resendText)
                })
        disposable.addTo(disposables)
    }

    fun requestSms() {
        val type = serviceManager.loanInfo.type
        connect(loanInteractor.requestServiceConfirmSMS(SmsConfirmReq(type))
                .subscribe({}, { checkError(it) }))
    }

    fun toAgreementScreen() {
        val loanInfo = serviceManager.loanInfo
        // These non-null assertions throw if no service selection has been stored in loanInfo
        // before this point.
        val services = LoanUtils.mapToRemoteServices(loanInfo.servicesNew!!.serviceId, loanInfo.servicesNew!!.optionId, loanInfo.servicesNew!!.price)
        // Any other loan type falls through without sending a request or navigating.
        when (loanInfo.type) {
            LoanType.NEW_LOAN -> newLoan(loanInfo, services)
            LoanType.PROLONGATION -> prolongateLoan(loanInfo, services)
            LoanType.ADD_SUM -> increaseLoan(loanInfo, services)
            else -> {
            }
        }
    }

    private fun newLoan(loanInfo: LoanInfo, services: List<Service>) {
        val mail = LoanRequestWithMail(
                loanInfo.days,
                loanInfo.amount,
                loanInfo.card,
                loanInfo.type,
                loanInfo.payCount,
                services,
                serviceManager.installmentType,
                "2",
                loanInfo.email)
        val disposable = loanInteractor.createLoan(mail)
                .bindProgress { viewState.showProgress(it) }
                .subscribe(
                        { resp ->
                            serviceManager.loanInfo.payout = resp.payout
                            serviceManager.loanInfo.interestRate = resp.interestRate ?: 0.0
                            // replaceScreen swaps out the current screen, so going back does not
                            // return to this confirmation screen.
                            mainRouter.replaceScreen(Screens.AGREEMENT.name)
                        },
                        {
                            checkError(it)
                        })
        disposable.addTo(disposables)
    }

    private fun prolongateLoan(loanInfo: LoanInfo, services: List<Service>) {
        val disposable = loanInteractor.prolongateLoan(LoanProlongWithMailReq(loanInfo.days, services))
                .bindProgress { viewState.showProgress(it) }
                .subscribe({ mainRouter.replaceScreen(Screens.ADDITIONAL_AGREEMENT.name) }, { checkError(it) })
        disposable.addTo(disposables)
    }

    private fun increaseLoan(loanInfo: LoanInfo, services: List<Service>) {
        val disposable = loanInteractor.increaseLoan(LoanIncreaseWithMailReq(loanInfo.days, loanInfo.amount, loanInfo.card, services))
                .bindProgress { viewState.showProgress(it) }
                .subscribe({ resp -> mainRouter.replaceScreen(Screens.ADDITIONAL_AGREEMENT.name) }, { checkError(it) })
        disposable.addTo(disposables)
    }

    val userPhone: String
        get() = interactorSharedPreference.phone

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on the first attach, so re-attaching the view does not restart the
        // countdown.
        startTimer()
    }
}
