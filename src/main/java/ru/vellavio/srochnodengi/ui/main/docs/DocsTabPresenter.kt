/*
 * Loads the document list together with the loan details and turns a tapped document into
 * navigation to the document screen. Dependencies are injected in init, so both interactors are
 * set before onFirstViewAttach calls getDocs. Every subscription is added to disposables, and
 * results reach the screen through viewState.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.request.DocDetailRequest
import ru.vellavio.srochnodengi.server.response.DocsResponse
import ru.vellavio.srochnodengi.ui.adapter.docs.DocsDelegate
import ru.terrakok.cicerone.Router

@InjectViewState
class DocsTabPresenter(private val mainRouter: Router) : BasePresenter<DocsTabView>() {
    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var interactor: DocsInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getDocs()
    }

    fun getDocs() {
        // A failed docs request falls back to an empty list so the loan details still arrive
        Flowables.zip(interactor.getDocs().onErrorReturn { DocsResponse(0, listOf()) }, loanInteractor.getLoanDetail())
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    // Each pair holds the docs first and the loan detail second. The reference
                    // button's visibility follows contract_id.nullOrZero(), and the list is
                    // rebuilt from the docs results.
                    viewState.setStateButton(it.second.contract_id.nullOrZero())
                    viewState.initRv(it.first.results)
                }, {
                    // An error from the loan details request ends the whole zip here, because only
                    // the docs request has a fallback.
                    checkError(it)
                    it.printStackTrace()
                })
                .addTo(disposables)
    }

    fun showDocument(docModel: DocsDelegate.DocModel) {
        when (docModel.documentType) {
            // Type 0 first asks the server for a PDF Uri and navigates only once it arrives, on
            // the main thread.
            0 -> interactor.getDecPdfUri(DocDetailRequest(docModel.url, docModel.param))
                    .bindProgress { viewState.showProgress(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showDocumentScreen(it.toString(), docModel.documentType) }, {
                        it.printStackTrace()
                        checkError(it)
                    })
                    .addTo(disposables)

            // Type 1 opens url and param joined directly; for example, url "a/" and param "b" give
            // "a/b". Any other type does nothing.
            1 -> showDocumentScreen("${docModel.url}${docModel.param}", docModel.documentType)
        }
    }

    fun onReferenceScreen() {
        mainRouter.navigateTo(Screens.REFERENCE.name)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun showDocumentScreen(uri: String, documentType: Int) {
        // replaceScreen swaps out the current screen instead of adding one, and it passes the uri
        // and the type as a Pair.
        mainRouter.replaceScreen(Screens.DOC_PDF.name, uri to documentType)
    }


}
