/*
 * Runs the prolongation term screen. On attach it loads the loan limits and loan detail together,
 * reports whether prolongation is allowed, and keeps the detail for later steps. The chosen term
 * is written into the shared loanInfo of the loan manager by savePickParams, and prolongationFlow
 * reads it back when it sends the request. goToChooseCard picks one of three paths: pay the
 * interest from bonuses, pay it by card or web session and then wait for a result, or prolong at
 * once when no interest is due. A successful prolongation request opens the signing screen.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables

import java.util.regex.Pattern

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.request.Service
import ru.vellavio.srochnodengi.server.request.SummReq
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.utils.LoanUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class ProlongationTermPresenter : BasePresenter<ProlongationTermView>() {
    @Inject
    lateinit var app: Application
    @Inject
    lateinit var mainRouter: Router
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager
    @Inject
    lateinit var serviceMapper: ServiceMapper
    /**
     * Stays null until the first load succeeds, and goToChooseCard does nothing while it is null.
     */
    var loanDetail : LoanDetailResponse? = null

    init {
        App.appComponent.inject(this)
    }

    override fun attachView(view: ProlongationTermView) {
        super.attachView(view)
        // Runs on every attach, so the limits and detail are fetched again each time a view
        // attaches.
        getLoanDetailAndLimits()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 1030: result code of the interest payment screen
        mainRouter.removeResultListener(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE)
    }

    private fun getLoanDetailAndLimits() {
        val limitsFlowable = loanInteractor.getLoanLimits()
        val loanDetailFlowable = loanInteractor.getLoanDetail()

        // Zip waits until both sources have emitted and pairs their results, so the view gets
        // limits and detail together; an error from either source goes to checkError.
        val combined = Flowables.zip(limitsFlowable, loanDetailFlowable)

        val loanDetailDisp = combined.bindProgress { viewState.showProgress(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (limits, detail) ->
                    viewState.prolongationAvailable(getValidProlongationLimit(limits) != null)
                    viewState.initLimit(getValidProlongationLimit(limits), detail)
                    loanDetail = detail
                    // A null isCardPayment counts as false.
                    serviceManager.isSilentPay = detail.isCardPayment ?: false
                }, {
                    checkError(it)
                })
        connect(loanDetailDisp)
    }

    fun goToChooseCard() {
        val data = loanDetail
        val percent = data?.interest ?: 0.0

        serviceManager.loanInfo.email = "noemail@test.com"

        data?.let{
            // When the interest is zero, no payment step is needed and the request is sent at
            // once.
            if(percent != 0.0){
                serviceManager.loanInfo.email = "noemail@test.com"
                // for statuses 1 and 2 the interest is paid from bonuses when they cover it
                val isRestricted = data.status == 1 || data.status == 2
                // For example, with status 2, interest 400 and bonus 500, the bonuses pay; with a
                // bonus of 300, the regular payment path is taken.
                if(isRestricted && (data.availableBonus ?: 0.0) >= percent){
                    payBonus()
                } else {
                    percentageFlow(percent, data, "noemail@test.com")
                }
            }
            else {
                prolongationFlow()
            }
        }
    }

    private fun percentageFlow(percent: Double, loanDetail: LoanDetailResponse, email :String){
        serviceManager.loanInfo.percent = percent
        // The payment screen reports back through this listener, and only an "ok" String goes on
        // to prolongation; onDestroy removes the listener.
        mainRouter.setResultListener(ProlongPercentFragment.PROLONG_PERCENT_RESULT_CODE) {
            if(it as String == "ok"){
                prolongationFlow()
            }
        }
        if(loanDetail.isCardPayment == true){
            mainRouter.replaceScreen(Screens.SELECT_CARD.name, SelectCardFragment.Param(false, "2", SelectCardPresenter.SilentPayCase.PAY_INTEREST_PROL)
            )
        } else{
            // The session amount is the interest minus calculateBonuses, floored at zero: an
            // interest of 400 with a discount of 150 gives 250, and an interest of 100 with a
            // bonus of 150 gives 0.
            val disposable = loanInteractor.createPaySession(Math.max(0.0, percent - calculateBonuses(loanDetail)), email, "2")
                    .bindProgress{viewState.showProgress(it)}
                    .subscribe( {
                        mainRouter.replaceScreen(Screens.PAYLER_WEB_VIEW.name, PaylerWebViewFragment.Param(it.url, Screens.PROLONGATION_PERCENTAGE.name)
                        )
                    }, {checkError(it)})
            connect(disposable)
        }
    }

    private fun prolongationFlow() {
        val days = serviceManager.loanInfo.days
        val service = serviceManager.loanInfo.servicesNew
        // With no selected service, the request carries an empty service list.
        val services: List<Service> = if(service == null) emptyList() else LoanUtils.mapToRemoteServices(service.serviceId, service.optionId, service.price)
        val dis = loanInteractor.prolongateLoan(LoanProlongWithMailReq(days, services))
                .doOnSubscribe{viewState.showProgress(true)}
                .doAfterTerminate{viewState.showProgress(false)}
                .subscribe({mainRouter.replaceScreen(Screens.PROLONGATION_SIGN.name)}, {checkError(it)})
        connect(dis)
    }

    /**
     * A non-null, non-zero maturity interest discount takes precedence over the available bonus;
     * for example, a discount of 0.0 with a bonus of 200 returns 200, and a null detail returns 0.
     */
    fun calculateBonuses(loanDetail: LoanDetailResponse?) : Double {
        val detail = loanDetail ?: return 0.0
        return when{
            detail.discounts?.maturityInterestDiscount != null && detail.discounts?.maturityInterestDiscount != 0.0 -> detail.discounts?.maturityInterestDiscount ?: 0.0
            detail.availableBonus != null && detail.availableBonus != 0.0 -> detail.availableBonus ?: 0.0
            else -> 0.0
        }
    }

    private fun payBonus() {
        // The full interest is sent as the bonus payment, and prolongation follows only if that
        // call succeeds.
        val summ = loanDetail?.interest ?: 0.0
        loanInteractor.payBonus(SummReq(summ)).bindProgress{viewState.showProgress(it)}.subscribe ({
                prolongationFlow()
        }, { checkError(it) })?.let {  connect(it)  }
    }

    /**
     * Takes the first PDL_PROL limit and discards it when maxDays is not positive.
     */
    private fun getValidProlongationLimit(limits: List<LoanLimitModel>): LoanLimitModel? = limits
            .find { it.type == InstallmentType.PDL_PROL }
            ?.run { if (maxDays > 0) this else null }


    private fun validateEmail(email: String): Boolean {
        val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
        return pattern.toRegex().matches(email)
    }

    fun onBack() {
        mainRouter.exit()
    }

    /**
     * Must run before prolongationFlow, which reads the days stored here.
     */
    fun savePickParams(day: Int, countDay: Int) {
        serviceManager.loanInfo.run {
            days = day
            this.countDay = countDay
            type = LoanType.PROLONGATION
        }
    }

}
