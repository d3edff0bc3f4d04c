/*
 * Supplies the view state that sits between ServiceOptionsPresenter and its views. Each call
 * creates a new ServiceOptionsView$$State.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Сгенерированный класс, который связывает презентер и вью стейт
 */
class `ServiceOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ServiceOptionsView$$State`()
    }
}
