/*
 * Fetches an agreement PDF as a Uri through DocsInteractor when the first view attaches, and hands
 * that Uri to the view while the same request drives the progress indicator. The App.appComponent
 * injection in init fills docsInteractor before Moxy calls onFirstViewAttach. Results reach the
 * screen only through viewState, and onBack leaves the screen through the router passed to the
 * constructor.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import android.app.Application
import android.net.Uri

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.terrakok.cicerone.Router

private const val AGREEMENT_URL = "https://static.cloudpayments.ru/docs/oferta_mfo.pdf"

@InjectViewState
class CloudAgreementPresenter(var mainRouter: Router) : BasePresenter<CloudAgreementView>() {
    lateinit var app: Application
    @Inject lateinit var docsInteractor: DocsInteractor

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCloudPaymentsAgreement()
    }

    private fun loadCloudPaymentsAgreement() {
        // Switching to the main thread before subscribing keeps every viewState call, including
        // the progress flags from bindProgress, on the UI thread.
        val observable = docsInteractor.getPdfCloudPaymentsAgreementUri(AGREEMENT_URL)
                .observeOn(AndroidSchedulers.mainThread())
        val srochnoAgreement = bindProgress(observable) { viewState.showProgress(it) }
                .subscribeWith(object : DisposableObserver<Uri>() {
                    override fun onNext(uri: Uri) {
                        viewState.showPdf(uri)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        checkError(e)
                    }

                    override fun onComplete() {
                    }

                })
        connect(srochnoAgreement)
    }

    fun onBack() {
        mainRouter.exit()
    }
}
