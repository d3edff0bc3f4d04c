package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.terrakok.cicerone.Router

@InjectViewState
class AdditionalAgreementPresenter(var mainRouter: Router) : BasePresenter<AdditionalAgreementView>() {

    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    @Inject
    lateinit var docsInteractor: DocsInteractor

    @Inject
    lateinit var serviceManager: LoanManager

    /**
     * Runs once per presenter, so the agreement is not fetched again when the view re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getAgreement()
    }

    fun getAgreement() {
        // Results are observed on the main thread. Errors are printed and passed to checkError,
        // and the screen stays as it is.
        docsInteractor.pdfAdditionalAgreementUri
                .observeOn(AndroidSchedulers.mainThread())
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    viewState.showPdf(it)
                }, {
                    it.printStackTrace()
                    checkError(it)
                }).addTo(disposables)
    }

    /**
     * Only PROLONGATION and ADD_SUM lead anywhere. Any other loan type leaves the user on this
     * screen. replaceScreen swaps this screen out, so Back skips it.
     */
    fun onNextScreen() {
        when (serviceManager.loanInfo.type) {
            LoanType.PROLONGATION -> mainRouter.replaceScreen(Screens.PROLONGATION_SIGN.name)
            LoanType.ADD_SUM -> mainRouter.replaceScreen(Screens.INCREASE_SIGN.name)
        }
    }
}
