/*
 * Records every PopUpAgreementView call as a command object and forwards it to each attached view,
 * so the library can replay commands to views that attach later. Each override builds its command
 * and hands it to mViewCommands.beforeApply. It then calls the same method on every view in mViews
 * and finishes with afterApply. The strategy class each command names decides how long the command
 * is kept: progress and PDF commands use AddToEndStrategy, the message uses
 * OneExecutionStateStrategy and closing the keyboard uses SkipStrategy.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `PopUpAgreementView$$State`: MvpViewState<PopUpAgreementView>(),PopUpAgreementView{
    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        // beforeApply runs before the check for views, so the strategy sees the command even while
        // no view is attached.
        mViewCommands.beforeApply(command)
        mViewCommands.apply {
            if (mViews != null && !mViews.isEmpty()) {
                for (view in mViews) {
                    view.showProgress(flag)
                }
                // afterApply is reached only when at least one view received the call.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        mViewCommands.apply {
            if (mViews != null && !mViews.isEmpty()) {
                for (view in mViews) {
                    view.showMessage(message, title)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        mViewCommands.apply {
            if (mViews != null && !mViews.isEmpty()) {
                for (view in mViews) {
                    view.closeKeyboard()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPdf(uri: Uri) {
        val command = ShowPdfCommand(uri)
        mViewCommands.beforeApply(command)
        mViewCommands.apply {
            if (mViews != null && !mViews.isEmpty()) {
                for (view in mViews) {
                    view.showPdf(uri)
                }

            mViewCommands.afterApply(command)
        }
        }
    }

    /**
     * flag is stored in the command so a replay shows or hides the progress exactly as the
     * original call did.
     */
    inner class ShowProgressCommand  (
        val flag: Boolean) : ViewCommand<PopUpAgreementView> ("showProgress",
        AddToEndStrategy::class.java ) {
        override fun apply(mvpView: PopUpAgreementView) {
            mvpView.showProgress(flag)
        }
    }


    inner class ShowMessageCommand  (
        val message: String,
        val title: String) : ViewCommand<PopUpAgreementView> ("showMessage",
        OneExecutionStateStrategy::class.java ) {
        override fun apply(mvpView: PopUpAgreementView) {
            mvpView.showMessage(message, title)
        }
    }


    /**
     * With SkipStrategy the command is not kept, so a view that attaches later never receives it.
     */
    inner class CloseKeyboardCommand : ViewCommand<PopUpAgreementView> ("closeKeyboard",
        SkipStrategy::class.java ) {
        override fun apply(mvpView: PopUpAgreementView) {
            mvpView.closeKeyboard()
        }
    }
    inner class ShowPdfCommand  (
        val uri: Uri) : ViewCommand<PopUpAgreementView> ("showPdf",
        AddToEndStrategy::class.java ) {
        override fun apply(mvpView: PopUpAgreementView) {
            mvpView.showPdf(uri)
        }
    }
}
