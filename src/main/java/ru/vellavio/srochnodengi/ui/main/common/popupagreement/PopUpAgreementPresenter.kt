/*
 * Loads the requested agreement PDF from DocsInteractor and sends the progress, the result or the
 * error to the view state. Subscriptions are added to disposables, and going back is handled by
 * exiting the router.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.terrakok.cicerone.Router

@InjectViewState
class PopUpAgreementPresenter(var mainRouter: Router) : BasePresenter<PopUpAgreementView>() {

    @Inject
    lateinit var docsInteractor: DocsInteractor

    init {
        // Fills docsInteractor at construction, before the fragment can call getAgreement.
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

    /**
     * Each enum value picks its own Uri source; both send the result to showPdf on the main
     * thread.
     */
    fun getAgreement(agreement: AgreementEnum) {
        when (agreement) {
            AgreementEnum.MAIN -> {
                docsInteractor.pdfAgreementUri
                    .bindProgress({ viewState.showProgress(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewState.showPdf(it) }, {
                        it.printStackTrace(); checkError(it)
                    }).addTo(disposables)
            }

            AgreementEnum.ADDITIONAL -> {
                // Unlike the MAIN branch, this chain switches to the main thread before
                // bindProgress as well as after it.
                docsInteractor.pdfAdditionalAgreementUri
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindProgress({ viewState.showProgress(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewState.showPdf(it) }, {
                        // Errors are printed and then handed to checkError so the view can report
                        // them.
                        it.printStackTrace(); checkError(it)
                    })
                    .addTo(disposables)
            }
        }
    }

}
