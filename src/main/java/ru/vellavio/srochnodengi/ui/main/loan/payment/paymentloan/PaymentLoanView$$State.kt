/*
 * Implements PaymentLoanView as a Moxy view state. It records each command and forwards it to
 * every attached view, so a view that attaches later gets the recorded commands replayed. Every
 * method follows the same pattern, and the strategy on each command decides what is kept.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse

open class `PaymentLoanView$$State` : MvpViewState<PaymentLoanView>(), PaymentLoanView {
	
	/**
	 * AddToEndStrategy keeps every initView command, so a view that reattaches is shown the loan
	 * details again.
	 */
	inner class InitViewCommand(@JvmField val it: LoanDetailResponse) : ViewCommand<PaymentLoanView>("initView", AddToEndStrategy::class.java) {
		override fun apply(mvpView: PaymentLoanView) {
			mvpView.initView(it)
		}
	}
	
	override fun initView(it: LoanDetailResponse) {
		val command = InitViewCommand(it)
		mViewCommands.beforeApply(command)
		// With no view attached, the command stays recorded by beforeApply and is replayed on
		// attach, and afterApply is skipped.
		if (mViews == null || mViews.isEmpty()) return
		mViews.forEach { view -> view.initView(it) }
		mViewCommands.afterApply(command)
	}
	/**
	 * SkipStrategy does not store the command, so a keyboard close issued while no view is
	 * attached is lost.
	 */
	inner class CloseKeyboardCommand : ViewCommand<PaymentLoanView>("closeKeyboard", SkipStrategy::class.java) {
		override fun apply(mvpView: PaymentLoanView) {
			mvpView.closeKeyboard()
		}
	}
	
	override fun closeKeyboard() {
		val command = CloseKeyboardCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		mViews.forEach { it.closeKeyboard() }
		mViewCommands.afterApply(command)
	}
	/**
	 * OneExecutionStateStrategy replays a message once to the next attached view and then drops
	 * it, so a reattached view does not show it twice.
	 */
	inner class ShowMessageCommand(@JvmField val message: String, @JvmField val title: String) : ViewCommand<PaymentLoanView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PaymentLoanView) {
			mvpView.showMessage(message, title)
		}
	}
	
	override fun showMessage(message: String, title: String) {
		val command = ShowMessageCommand(message, title)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		mViews.forEach { it.showMessage(message, title) }
		mViewCommands.afterApply(command)
	}
	/**
	 * Each toggle is queued in order, so a replay ends on the latest flag.
	 */
	inner class ShowProgressCommand(@JvmField val flag: Boolean) : ViewCommand<PaymentLoanView>("showProgress", AddToEndStrategy::class.java) {
		override fun apply(mvpView: PaymentLoanView) {
			mvpView.showProgress(flag)
		}
	}
	
	override fun showProgress(flag: Boolean) {
		val command = ShowProgressCommand(flag)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) return
		mViews.forEach { it.showProgress(flag) }
		mViewCommands.afterApply(command)
	}
}
