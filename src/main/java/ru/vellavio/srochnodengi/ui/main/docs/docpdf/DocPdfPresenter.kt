/*
 * Presenter for the document screen; its only action is exiting through the router it was
 * constructed with.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import com.arellomobile.mvp.InjectViewState

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class DocPdfPresenter(val mainRouter: Router) : BasePresenter<DocPdfView>() {

    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        mainRouter.exit()
    }

}
