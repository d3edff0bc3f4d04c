/*
 * Declares the calls the presenter makes on the card verification screen, and methods without an
 * annotation use AddToEndStrategy, as CardVerifyView$$State shows.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import java.io.File

import ru.vellavio.srochnodengi.common.BaseView

interface CardVerifyView : BaseView {

    fun setCapturedImage(image: File)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessVerificationDialog()

    fun setNextBtnInability(isAvailable: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendIntent()

}
