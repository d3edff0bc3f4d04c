/*
 * Declares what a PIN screen's presenter can ask its view to do: show the entered length, flag an
 * error, open the main screen or show one of two dialogs, which run once and are not replayed.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.vellavio.srochnodengi.common.BaseView

interface PinView : BaseView {
    fun setPincodeError(flag: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmErrorMessage(message: String, title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInputForgotMessage(message: String, title: String)
    fun openMainScreen()
    fun updateDot(length: Int)
}
