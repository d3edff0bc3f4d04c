/*
 * Loads the loan details once the first view attaches and renders them on the success screen.
 * getLoanDetail waits one second after the loan source emits, shows progress while loading and
 * hides it when the stream ends. It then passes the response to initView with a flag from
 * isInstallmentType, or sends the error to checkError. The subscription is handed to connect.
 * onBack leaves the screen through the router.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import android.app.Application
import com.arellomobile.mvp.InjectViewState
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.terrakok.cicerone.Router

@InjectViewState
class SuccessLoanPresenter(private val mainRouter: Router) : BasePresenter<SuccessLoanView>() {

    init {
        // Fills the lateinit fields below while the presenter is being built. getLoanDetail and
        // isInstallmentType read them, so reading them before this runs would throw
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var app: Application
    @Inject
    lateinit var interactorLoan: LoanInteractor
    @Inject
    lateinit var serviceManager: LoanManager

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLoanDetail()
    }

    fun getLoanDetail() {
        // The delay moves each emission one second later, so initView always runs at least a
        // second after the data is ready.
        val flowable = interactorLoan.getLoan()
                .delay(1000, TimeUnit.MILLISECONDS)
        // doAfterTerminate turns progress off after both success and error, so the spinner is
        // cleared either way.
        val disposable : Disposable = flowable.bindProgress{viewState.showProgress(it)}
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe({ response ->
                    viewState.initView(response, isInstallmentType())
                }, { e ->
                    checkError(e)
                })
        connect(disposable)
    }

    /**
     * True only for MICROINST_DOG or INST_DOG. It is read when the response arrives, not when the
     * request starts, and becomes showPayCount.
     */
    private fun isInstallmentType(): Boolean {
        return serviceManager.installmentType == InstallmentType.MICROINST_DOG ||
                serviceManager.installmentType == InstallmentType.INST_DOG
    }

    fun onBack() {
        mainRouter.exit()
    }
}
