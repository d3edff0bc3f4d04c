package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Stands between the presenter and its attached views. Each method wraps its arguments in a
 * command and registers it with mViewCommands through beforeApply. It then calls the same method
 * on every attached view and ends with afterApply. The command's strategy decides what stays in
 * history for replay when a view attaches. AddToEnd keeps every call in order. Skip keeps nothing.
 * OneExecution delivers a call once and then drops it.
 */
class `AgreementView$$State` : MvpViewState<AgreementView>(), AgreementView {

    override fun showPdf(uri: Uri) {

        val command = ShowPdfCommand(uri)

        mViewCommands.beforeApply(command)

        // With no view attached it returns before afterApply, so only the strategy's beforeApply
        // handling decides whether the call is seen later.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {

            view.showPdf(uri)

        }

        mViewCommands.afterApply(command)

    }


    /**
     * AddToEnd keeps each showPdf, so a recreated fragment loads the document again.
     */
    inner class ShowPdfCommand(val uri: Uri) : ViewCommand<AgreementView>("showPdf", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AgreementView) {

            mvpView.showPdf(uri)

        }

    }


    override fun closeKeyboard() {

        val command = CloseKeyboardCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {

            view.closeKeyboard()

        }

        mViewCommands.afterApply(command)

    }


    /**
     * Skip records nothing, so a keyboard close sent with no view attached is lost.
     */
    inner class CloseKeyboardCommand : ViewCommand<AgreementView>("closeKeyboard", SkipStrategy::class.java) {

        override fun apply(mvpView: AgreementView) {

            mvpView.closeKeyboard()

        }

    }


    override fun showMessage(message: String, title: String) {

        val command = ShowMessageCommand(message, title)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {

            view.showMessage(message, title)

        }

        mViewCommands.afterApply(command)

    }


    /**
     * OneExecution keeps a dialog from reappearing after rotation, because the message is
     * delivered once and then removed.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<AgreementView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AgreementView) {

            mvpView.showMessage(message, title)

        }

    }


    override fun showProgress(flag: Boolean) {

        val command = ShowProgressCommand(flag)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {

            view.showProgress(flag)

        }

        mViewCommands.afterApply(command)

    }


    /**
     * AddToEnd keeps every toggle; replaying true then false ends with the bar hidden and Next
     * enabled.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<AgreementView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(mvpView: AgreementView) {

            mvpView.showProgress(flag)

        }

    }

}
