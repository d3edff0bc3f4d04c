/*
 * Extends BaseView with one checkLoan command, which the view state keeps queued under
 * AddToEndStrategy.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView

interface EmptyLoanView : BaseView {
    @StateStrategyType(AddToEndStrategy::class)
    fun checkLoan()
}
