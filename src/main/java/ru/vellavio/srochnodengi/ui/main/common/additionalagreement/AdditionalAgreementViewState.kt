/*
 * Records and dispatches every call to AdditionalAgreementView through Moxy's command queue, so
 * attached views get it now and views that attach later get it replayed. Each method wraps its
 * arguments in a command and registers it with mViewCommands before touching any view. It then
 * forwards the call to every attached view and finishes by calling afterApply. Each inner command
 * class ties one call to a strategy that decides whether the command is kept, replayed or dropped.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `AdditionalAgreementView$$State` : MvpViewState<AdditionalAgreementView>(), AdditionalAgreementView {

    override fun closeKeyboard() {

        val command = CloseKeyboardCommand()
        // The command is stored before the view check, so a call made while no view is attached is
        // still replayed when one attaches.
        mViewCommands.beforeApply(command)

        // Returning early skips afterApply, so a one-execution message stays queued until a view
        // shows it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeKeyboard()
        }

        // Lets the strategy prune the queue now that every attached view has run the command.
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String, title: String) {

        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message, title)
        }

        mViewCommands.afterApply(command)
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

        mViewCommands.afterApply(command)
    }

    override fun showPdf(uri: Uri) {

        val command = ShowPdfCommand(uri)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPdf(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command name and strategy class tell the queue how to match and keep repeated
     * showProgress calls.
     */
    inner class ShowProgressCommand(@JvmField val flag: Boolean) : ViewCommand<AdditionalAgreementView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdditionalAgreementView) {
            mvpView.showProgress(flag)
        }

    }

    /**
     * OneExecutionStateStrategy runs the message dialog once for the views present and then
     * removes it, so a recreated view does not show it again.
     */
    inner class ShowMessageCommand(@JvmField val message: String, @JvmField val title: String) : ViewCommand<AdditionalAgreementView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdditionalAgreementView) {
            mvpView.showMessage(message, title)
        }
    }

    /**
     * SkipStrategy never stores this command, so closeKeyboard reaches only the views attached at
     * the time of the call.
     */
    inner class CloseKeyboardCommand : ViewCommand<AdditionalAgreementView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: AdditionalAgreementView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Holds the Uri so the PDF can be loaded again on each view that attaches later.
     */
    inner class ShowPdfCommand(@JvmField val uri: Uri) : ViewCommand<AdditionalAgreementView>("showPdf", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AdditionalAgreementView) {
            mvpView.showPdf(uri)
        }
    }
}
