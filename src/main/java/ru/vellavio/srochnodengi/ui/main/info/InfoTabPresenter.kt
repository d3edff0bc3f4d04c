/*
 * Turns taps on the info tab into router navigation. Screen keys are the names of Screens enum
 * entries, onBack exits the current screen, and logout clears stored preferences before going to
 * the start screen. The router comes in through the constructor and the interactor through Dagger.
 */
package ru.vellavio.srochnodengi.ui.main.info

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.terrakok.cicerone.Router

@InjectViewState
class InfoTabPresenter(
        private val mainRouter: Router) : BasePresenter<InfoTabView>() {

    @Inject
    lateinit var interactor: SharedPreferenceInteractor

    init {
        // Running injection in init means interactor is already set before logout can use it.
        App.appComponent.inject(this)
    }

    fun logout() {
        interactor.clearPreferences()
        openStartScreen()
    }

    fun openCodeScreen() {
        mainRouter.navigateTo(Screens.CODE.name)
    }

    fun openStartScreen() {
        mainRouter.navigateTo(Screens.START.name)
    }

    fun onBack() = mainRouter.exit()
}
