/*
 * Contract for the notification detail screen, adding initView, which shows the title and message
 * and is replayed on reattach.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.vellavio.srochnodengi.common.BaseView

interface NotificationDetailView : BaseView {

    @StateStrategyType(AddToEndStrategy::class)
    fun initView(title: String, msg: String)
}
