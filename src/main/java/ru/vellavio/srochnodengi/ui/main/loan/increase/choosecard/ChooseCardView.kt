/*
 * Declares the calls the card-choosing screen accepts; ChooseCardView$$State queues them and
 * forwards each one to the attached views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate

interface ChooseCardView : BaseView {

    fun setTitle(title: String)

    /**
     * One-execution, so the insurance dialog is delivered once and is not shown again when the
     * view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInsuranceDialog()

    fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput)
}
