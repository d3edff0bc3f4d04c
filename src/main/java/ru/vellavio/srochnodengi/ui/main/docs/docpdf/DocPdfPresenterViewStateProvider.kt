/*
 * Supplies Moxy with a new DocPdfView view state for each DocPdfPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocPdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocPdfView$$State`()
    }
}
