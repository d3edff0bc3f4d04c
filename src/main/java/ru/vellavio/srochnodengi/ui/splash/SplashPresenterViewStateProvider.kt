/*
 * Gives Moxy a new SplashView$$State whenever SplashPresenter needs a view state to buffer its
 * calls.
 */
package ru.vellavio.srochnodengi.ui.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * создаёт состояние вида для SplashPresenter
 */
class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()

}
