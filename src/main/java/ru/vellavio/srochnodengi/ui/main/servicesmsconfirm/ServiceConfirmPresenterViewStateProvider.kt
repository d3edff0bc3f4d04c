package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ServiceConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new ServiceConfirmView$$State instance, which is handed back as the
     * presenter's view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ServiceConfirmView$$State`()
    }
}
