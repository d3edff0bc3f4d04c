/*
 * View contract for the services tab; a list update reaches a view once and is not replayed to
 * views that attach later.
 */
package ru.vellavio.srochnodengi.ui.main.services

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.MyServiceResp

interface MyServicesTabView: BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateList(list: List<MyServiceResp>)
}
