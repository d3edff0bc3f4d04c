/*
 * Acts as the presenter for the splash screen: it pulls its interactors from the app component
 * when constructed and, on the first view attachment, resets navigation to START. getBanner loads
 * a banner and then opens START either way. On success it caches the banner; on failure it clears
 * the cached banner and passes the error to checkError.
 */
package ru.vellavio.srochnodengi.ui.splash

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.terrakok.cicerone.Router

@InjectViewState
class SplashPresenter(private val router: Router) : BasePresenter<SplashView>() {
    @Inject
    lateinit var prefInteractor: SharedPreferenceInteractor
    @Inject
    lateinit var mainInterator: MainInteractor

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        // The router hands this to SplashActivity's navigator, whose Replace branch opens
        // StartActivity for the START key.
        router.newRootScreen(Screens.START.name)
    }

    private fun getBanner() {
        val disposable = mainInterator.getBanner()
            .subscribe(
                {
                    prefInteractor.banner = it
                    router.newRootScreen(Screens.START.name)
                },
                {
                    prefInteractor.removeCachedBanner()
                    router.newRootScreen(Screens.START.name)
                    checkError(it)
                }
            )
        connect(disposable)
    }
}
