/*
 * Acts as the Moxy view state for CardVerifyView. Each view method wraps its arguments in a
 * command and hands it to mViewCommands.beforeApply so the command's strategy can record it. It
 * then forwards the call to every attached view and only after that calls afterApply. When no view
 * is attached the call is not forwarded and afterApply is skipped, so whatever the strategy kept
 * is replayed to the next view. The inner command classes pair each method name with its strategy
 * and repeat the call in apply.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import java.io.File

open class `CardVerifyView$$State` : MvpViewState<CardVerifyView>(), CardVerifyView {
    override fun setCapturedImage(image: File) {
        val command = SetCapturedImageCommand(image)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.setCapturedImage(image)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showSuccessVerificationDialog() {
        val command = ShowSuccessVerificationDialogCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showSuccessVerificationDialog()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setNextBtnInability(isAvailable: Boolean) {
        val command = SetNextBtnInabilityCommand(isAvailable)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.setNextBtnInability(isAvailable)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun sendIntent() {
        val command = SendIntentCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.sendIntent()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.closeKeyboard()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showMessage(message, title)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showProgress(flag)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view that attaches later sees each showProgress
     * flag replayed in order, for example true and then false.
     */
    inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<CardVerifyView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.showProgress(flag) }
    }
    /**
     * OneExecutionStateStrategy keeps the message only until it has been shown once, so it is not
     * repeated when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<CardVerifyView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.showMessage(message, title) }
    }
    /**
     * SkipStrategy records nothing, so closing the keyboard is lost if no view is attached when it
     * is called.
     */
    inner class CloseKeyboardCommand : ViewCommand<CardVerifyView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.closeKeyboard() }
    }
    /**
     * Every readiness change is appended and replay ends on the last value, so a reattached view
     * shows the current state.
     */
    inner class SetNextBtnInabilityCommand(val isAvailable: Boolean) : ViewCommand<CardVerifyView>("setNextBtnInability", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.setNextBtnInability(isAvailable) }
    }
    inner class ShowSuccessVerificationDialogCommand : ViewCommand<CardVerifyView>("showSuccessVerificationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.showSuccessVerificationDialog() }
    }
    /**
     * The command is kept until it is delivered once, so the picker intent still fires for the
     * next attached view if none was attached, but not again on later reattaches.
     */
    inner class SendIntentCommand : ViewCommand<CardVerifyView>("sendIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.sendIntent() }
    }
    /**
     * Each captured image is appended and replayed, so a reattached view receives every image in
     * order, ending with the latest.
     */
    inner class SetCapturedImageCommand(val image: File) : ViewCommand<CardVerifyView>("setCapturedImage", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardVerifyView) { mvpView.setCapturedImage(image) }
    }
}
