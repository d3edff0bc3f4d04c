/*
 * Loads the agreement PDF URI when the first view attaches and passes it to the view, wrapping the
 * load in progress updates. Errors are printed and sent to checkError. Navigation either replaces
 * this screen with the signing screen or exits it. Dependencies are injected from the app
 * component during construction.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import android.app.Application
import android.net.Uri

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.terrakok.cicerone.Router

@InjectViewState
class AgreementPresenter(

        private val mainRouter: Router

): BasePresenter<AgreementView>() {

    @Inject lateinit var app: Application

    @Inject lateinit var interactor: SharedPreferenceInteractor
    @Inject lateinit var loanInteractor: LoanInteractor

    @Inject lateinit var docsInteractor: DocsInteractor

    @Inject lateinit var serviceManager: LoanManager


    init {

        // Field injection happens during construction, so docsInteractor is ready before
        // onFirstViewAttach calls getAgreement.
        App.appComponent.inject(this)

    }


    override fun onFirstViewAttach() {

        super.onFirstViewAttach()

        // Runs once per presenter; later views get the URI through the replayed showPdf command
        // instead of a new fetch.
        getAgreement()

    }


    fun toSignScreen() {

        // replaceScreen swaps this screen for SIGN, so going back from signing skips the
        // agreement.
        mainRouter.replaceScreen(Screens.SIGN.name)

    }


    fun getAgreement() {

        docsInteractor.pdfAgreementUri
                .observeOn(AndroidSchedulers.mainThread())
                .bindProgress { viewState.showProgress(it) }
                .subscribeWith(object: DisposableObserver<Uri>() {

                    override fun onNext(uri: Uri) {

                        viewState.showPdf(uri)

                    }

                    override fun onError(e: Throwable) {

                        e.printStackTrace()

                        // Printing the stack trace only logs the failure; checkError from
                        // BasePresenter handles the rest.
                        checkError(e)


                    }

                    override fun onComplete() {

                    }

                })
                .connect()

    }


    /**
     * Leaves the screen through the router rather than the fragment back stack.
     */
    fun onBack() = mainRouter.exit()

}
