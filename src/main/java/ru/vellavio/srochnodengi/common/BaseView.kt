/*
 * Screen contract with Moxy strategies: showMessage runs once and is not replayed when the view
 * reattaches, closeKeyboard is skipped for views that are not attached, and showProgress keeps the
 * default strategy.
 */
package ru.vellavio.srochnodengi.common

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String, title: String)

    fun showProgress(flag: Boolean)


    @StateStrategyType(SkipStrategy::class)
    fun closeKeyboard()
}
