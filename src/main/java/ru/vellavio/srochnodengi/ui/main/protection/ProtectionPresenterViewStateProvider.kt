/*
 * Gives the MVP library a new ProtectionView$$State whenever ProtectionPresenter needs a view
 * state.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProtectionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `ProtectionView$$State`()
}
