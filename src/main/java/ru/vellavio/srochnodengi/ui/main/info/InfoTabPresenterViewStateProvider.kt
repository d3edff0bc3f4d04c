/*
 * Gives the MVP library a new InfoTabView$$State on each call, and the presenter uses it as its
 * view state to buffer and replay commands.
 */
package ru.vellavio.srochnodengi.ui.main.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InfoTabPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `InfoTabView$$State`()
  }
}
