/*
 * Declares what the presenter can ask this screen to do: fill a list with cards and an email
 * input, and show two dialogs that each run once per call rather than being replayed.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate

interface SelectCardView : BaseView {

    fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput)

    /**
     * With OneExecutionStateStrategy, a dialog requested while no view is attached waits in the
     * queue and is removed after it has been shown once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidEmailDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmedCardDialog()

}
