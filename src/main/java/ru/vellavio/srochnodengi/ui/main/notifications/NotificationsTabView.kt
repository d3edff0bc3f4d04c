/*
 * Commands the presenter sends to the notifications screen: loaders with items, loaders alone, and
 * items alone.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import ru.vellavio.srochnodengi.common.BaseView

interface NotificationsTabView : BaseView {

    fun setUpView(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean, data: List<Any>)

    fun setUpLoaders(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean)

    fun setUpData(data: List<Any>)
}
