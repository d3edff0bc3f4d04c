/*
 * Moxy view state for CloudAgreementView. Each method wraps its call in a command, lets
 * mViewCommands record it according to the command's strategy, then forwards it to every attached
 * view. When no view is attached, the method returns right after beforeApply and afterApply is
 * skipped, so stored commands are replayed to the next view that attaches.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `CloudAgreementView$$State` : MvpViewState<CloudAgreementView>(), CloudAgreementView {
    override fun showPdf(uri: Uri) {
        val command = ShowPdfCommand(uri)
        // beforeApply stores the command before delivery. Under AddToEndStrategy showPdf is kept
        // and replayed on each reattach, so the PDF is passed to a recreated view again.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPdf(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPdfCommand internal constructor(val uri: Uri) : ViewCommand<CloudAgreementView>("showPdf", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CloudAgreementView) {
            mvpView.showPdf(uri)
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
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so a closeKeyboard called while no view is attached is lost.
     */
    inner class CloseKeyboardCommand internal constructor() : ViewCommand<CloudAgreementView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: CloudAgreementView) {
            mvpView.closeKeyboard()
        }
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

    /**
     * OneExecutionStateStrategy drops the message in afterApply once it has been shown. If no view
     * was attached, afterApply is not reached, so the message stays queued and shows once on the
     * next attach.
     */
    inner class ShowMessageCommand internal constructor(val message: String, val title: String) : ViewCommand<CloudAgreementView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CloudAgreementView) {
            mvpView.showMessage(message, title)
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
        mViewCommands.afterApply(command)
    }

    /**
     * Example: showProgress(true) and then showProgress(false) while detached are both appended
     * and replayed in that order, leaving the indicator hidden.
     */
    inner class ShowProgressCommand internal constructor(val flag: Boolean) : ViewCommand<CloudAgreementView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CloudAgreementView) {
            mvpView.showProgress(flag)
        }
    }
}
