/*
 * Drives the loan-prolongation confirmation screen. On first attach it starts a three-minute
 * countdown before an SMS code can be re-requested, and it loads the loan details into the view.
 * The view calls prolongateLoan to request the prolongation and confirmProlongate to submit the
 * confirmation. prolongateLoan picks its request type by whether the shared LoanManager holds
 * selected services, and a successful confirmation clears the cached loan info. All view output
 * goes through viewState, so Moxy can replay it to a recreated view, and each subscription is
 * handed to connect or to the disposables collection.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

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
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanProlongWithNoMailReq
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class ProlongConfirmPresenter : BasePresenter<ProlongConfirmView>() {

    @Inject
    lateinit var loanInteractor: LoanInteractor

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    @Inject
    lateinit var app: Application



    /**
     * Seconds left on the resend countdown. The 30 set in init is replaced with 180 as soon as
     * startTimer runs.
     */
    private var countTimer: Int = 0


    init {
        // Fills the @Inject fields from the app component, so it must run before any of them is
        // read.
        App.appComponent.inject(this)
        countTimer = 30
    }

    /**
     * Moxy calls this once per presenter, so a re-attached view gets the timer text and loan
     * details from the replayed view state instead of new calls.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startTimer()
        getLoanDetail()
    }

    fun confirmProlongate(loanConfirmRequest: LoanConfirmRequest) {
        val disposable = loanInteractor.confirmProlongate(loanConfirmRequest)
                .bindProgress({ viewState::showProgress.invoke(it) })
                .subscribe(
                        {
                            viewState.successConfirm()
                            // clearLoanInfo is followed by nulling protection on loanInfo, so the
                            // loanInfo read afterwards carries no protection.
                            serviceManager.clearLoanInfo()
                            serviceManager.loanInfo.protection = null
                        },
                        { checkError(it) })
        connect(disposable)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun prolongateLoan(days: Int) {
        // With no services selected, the request carries only the day count. Otherwise the
        // selected service id, option id and price are mapped into the request.
        if (serviceManager.loanInfo.servicesNew == null) {
            val req = LoanProlongWithNoMailReq(
                    days)
            // Success is ignored here, and only errors reach the view through checkError.
            val disposable = loanInteractor.prolongateLoan(req)
                    .subscribe({}, { checkError(it) })
            connect(disposable)

        } else {
            val sertifyRequest = with(serviceManager.loanInfo) {
                // The !! assertions rely on servicesNew still being non-null, as checked above.
                LoanUtils.mapToRemoteServices(servicesNew!!.serviceId,
                    servicesNew!!.optionId,
                    servicesNew!!.price)
            }
            val disposable = loanInteractor.prolongateLoan(LoanProlongWithMailReq(
                    days, sertifyRequest))
                    .subscribe({}, { checkError(it) })
            connect(disposable)
        }
    }

    fun getLoanDetail() {
        // Pairs the server's loan detail with the locally cached loanInfo, and the completion
        // handler does nothing.
        val disposable = loanInteractor.getLoan()
                .bindProgress({ viewState::showProgress.invoke(it) })
                .subscribe(
                        { viewState.initView(it, serviceManager.loanInfo) },
                        { checkError(it) },
                        {})
        connect(disposable)
    }

    //таймер перезаказа смс кода
    fun startTimer() {
        var hourTimer: Int
        var minTimer: Int

        // The resend option stays hidden for the whole countdown, and the onComplete handler shows
        // it again.
        viewState.resendVisibility(false)

        countTimer = 180
        // Each second, takeWhile checks that the count is above 1 and doOnNext then decrements it
        // before the text is built. The first tick therefore shows 179 seconds and the last shows
        // 1. On the tick that sees 1, the stream completes.
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile { countTimer > 1 }
                .doOnNext { countTimer -= 1 }
                .subscribe({
                    // With countTimer 179, minTimer = 2 and hourTimer = 179 - 120 = 59, which is
                    // the seconds remainder.
                    minTimer = countTimer / 60
                    hourTimer = countTimer - minTimer * 60
                    // getQuantityString picks the plural form from the number and also formats
                    // that number into the word.
                    val seconds = app.resources.getQuantityString(R.plurals.plurals_countdown_seconds,
                            hourTimer,
                            hourTimer)

                    val minutes = app.resources.getQuantityString(R.plurals.plurals_countdown_minutes,
                            minTimer,
                            minTimer)

                    // The mask receives the two already formatted strings, minutes first.
                    viewState.setTimerText(String.format(Locale("RU"), app.getString(R.string.send_code_mask_minutes_seconds),
                            minutes, seconds))
                }, {}, {
                    viewState.resendVisibility(true)
                    viewState.setTimerText(app.resources.getString(R.string.resend_sms))
                })
        // Added to the inherited disposables collection instead of being passed to connect.
        disposable.addTo(disposables)
    }

    //переход на попапы
    fun onPopUpAgreement() {
        // replaceScreen swaps the current screen for the additional-agreement popup rather than
        // stacking it on top.
        mainRouter.replaceScreen(Screens.POPUP_AGREEMENT.name, AgreementEnum.ADDITIONAL)
    }

}
