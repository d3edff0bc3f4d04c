/*
 * Handles the additional-terms screen's actions through the router and the document interactor.
 * The injected dependencies are filled in from init, so they are ready once the constructor
 * returns. Confirming sends the chosen items through resultManager.termsSelection, tagged with the
 * caller's requestCode, and then leaves the screen. Opening a document fetches its PDF URI with a
 * progress indicator shown. It then replaces this screen with the PDF screen. Failures are printed
 * and passed to checkError. Each subscription is added to disposables.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlin.Pair
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.ReturnResult
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.common.managers.ResultManager
import ru.vellavio.srochnodengi.server.request.DocTermsDetailRequest
import ru.vellavio.srochnodengi.ui.adapter.AdditionalDelegate
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class AdditionalTermsPresenter(private val mainRouter: Router, private val param: AdditionalTermsFragment.Param) : BasePresenter<AdditionalTermsView>() {

    @Inject
    lateinit var docsInteractor: DocsInteractor
    @Inject
    lateinit var loanInteractor: LoanInteractor
    @Inject
    lateinit var loanManager: LoanManager
    @Inject
    lateinit var resultManager: ResultManager

    init {
        App.appComponent.inject(this)
    }


    fun confirmBtnClicked(list: List<AdditionalDelegate.AdditionalItem>) {
        // The result is sent before exit, and it carries the requestCode from Param along with the
        // items.
        resultManager.termsSelection.sendResult(ReturnResult.Ok(param.requestCode,list))
        mainRouter.exit()
    }

    fun close() {
        mainRouter.exit()
    }

    fun openDoc(pair: Pair<String, String>) {
        docsInteractor.getDecPdfUri2(DocTermsDetailRequest(pair.first, pair.second))
                .observeOn(AndroidSchedulers.mainThread())
                .bindProgress { viewState.showProgress(it) }
                .subscribe({ uri ->
                    showDocumentScreen(uri.toString(), 0)
                }, { e ->
                    e.printStackTrace()
                    checkError(e)
                })
                .addTo(disposables)
    }

    private fun showDocumentScreen(uri: String, documentType: Int) {
        // replaceScreen swaps out the current screen in Cicerone rather than adding one. Backing
        // out of the document therefore does not return here. The document type is always 0 from
        // openDoc.
        mainRouter.replaceScreen(Screens.DOC_PDF.name, Pair(uri, documentType))
    }
}
