/*
 * Moxy view state for the document viewer, mirroring only the three BaseView calls. Progress uses
 * AddToEndStrategy and is replayed in full to a view that attaches later. Messages use
 * OneExecutionStateStrategy and are delivered once, then removed by afterApply. closeKeyboard uses
 * SkipStrategy and is lost if no view is attached. When no view is attached, each method returns
 * before afterApply, so a pending message waits for the next view.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `DocPdfView$$State` : MvpViewState<DocPdfView>(), DocPdfView {

    inner class ShowProgressCommand(
        @JvmField val flag: Boolean
    ) : ViewCommand<DocPdfView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DocPdfView) {
            mvpView.showProgress(flag)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(flag)
        }

        mViewCommands.afterApply(command);
    }

    inner class ShowMessageCommand(
        @JvmField val message: String,
        @JvmField val title: String
    ) : ViewCommand<DocPdfView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocPdfView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * The fragment's showMessage has an empty body, so delivered messages produce no visible
     * effect there.
     */
    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(command);
    }

    inner class CloseKeyboardCommand : ViewCommand<DocPdfView>(
        "closeKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: DocPdfView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        mViewCommands.afterApply(command);
    }
}
