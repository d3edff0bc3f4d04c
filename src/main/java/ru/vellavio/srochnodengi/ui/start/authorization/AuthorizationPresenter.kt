/*
 * Requests an SMS code for a phone number, then routes on the result. On success it opens the SMS
 * screen with that phone. If the error checker reports an authorization error, it opens the
 * not-found screen instead. Dependencies are injected from App.appComponent when the presenter is
 * constructed.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.server.request.SmsCodeRequest
import ru.terrakok.cicerone.Router

@InjectViewState
class AuthorizationPresenter(private val mainRouter: Router) : BasePresenter<AuthorizationView>() {

    @Inject
    lateinit var interactor: AuthorizationInteractor

    @Inject
    lateinit var prefs: SharedPreferenceInteractor

    init {
        App.appComponent.inject(this)
    }

    fun sendPhone(phone: String) {
        val request = SmsCodeRequest(phone)
        // bindProgress forwards the loading on/off flags to showProgress around the request; the
        // subscription goes into disposables so it is disposed along with the presenter.
        bindProgress(interactor.getSmsCode(request), {viewState.showProgress(it)})
                .subscribe({ openSmsScreen(phone) },
                        { e -> checkError(e,errorAuthHandler = {openNotFound()}) })
                .addTo(disposables)
    }

    private fun openSmsScreen(phone: String) {
        // The phone is passed as the screen data so the SMS screen knows which number the code was
        // sent to.
        mainRouter.navigateTo(Screens.SMS.name, phone )
    }
    private fun openNotFound(){
        mainRouter.navigateTo(Screens.NOT_FOUND.name)
    }

}
