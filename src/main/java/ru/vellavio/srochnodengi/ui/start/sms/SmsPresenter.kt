/*
 * Drives the SMS confirmation screen: a three-minute countdown before a code can be re-sent, a
 * request for a new code, and the exchange of the entered data for a token followed by a banner
 * load. Every Rx chain's disposable joins the shared disposables, so it ends with the presenter.
 * After the token chain ends, the stored token and the skip-pin flag choose between the main
 * screen and pin creation. The countdown shares one counter across ticks.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.data.model.BannerModel
import ru.vellavio.srochnodengi.server.request.SmsCodeRequest
import ru.vellavio.srochnodengi.server.request.TokenRequest
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment
import ru.terrakok.cicerone.Router

@InjectViewState
class SmsPresenter constructor(private val mainRouter: Router) : BasePresenter<SmsView>() {

    @Inject lateinit var app: Application
    @Inject lateinit var interactor: AuthorizationInteractor
    @Inject lateinit var interactorSharedPreference: SharedPreferenceInteractor
    @Inject lateinit var mainInterator: MainInteractor

    init {
        // Must run before any injected field is read, since a lateinit field throws if it is read
        // before it is set.
        App.appComponent.inject(this)
    }

    /**
     * Saves the new token and phone, then loads the banner. Navigation runs on the main thread after the
     * chain ends, whether it succeeded or failed.
     */
    fun getTokenAndBanner(tokenRequest: TokenRequest) {

        // Token data is written in doOnNext, before flatMap starts the banner request, so on
        // success the terminate check below sees the new token.
        val flowable = bindProgress(interactor
                .getToken(tokenRequest)
                .subscribeOn(Schedulers.io())) { viewState.showProgress(it) }
                .doOnNext { token ->
                    interactorSharedPreference.setToken(token.token)
                    interactorSharedPreference.setPhone(tokenRequest.phone)
                    interactorSharedPreference.setPushTokenChanged(true)
                }
                .doOnError{ error ->
                    checkError(error)
                    error.printStackTrace()
                }
                .flatMap { mainInterator.getBanner().toFlowable(BackpressureStrategy.BUFFER) }

                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // doOnTerminate sits after observeOn and before onErrorReturn, so it runs on
                    // the main thread on both success and failure. On failure it reads whatever
                    // token was stored earlier, and an empty one leaves the user here.
                    if (interactorSharedPreference.getToken().isNotEmpty()) {
                        if (interactorSharedPreference.getSkipPin()) viewState.onMainActivity()
                        else {
                            // This screen is closed first, then pin creation opens with no extra
                            // data.
                            exit()
                            onPinScreen()
                        }
                    }
                }
                .onErrorReturn { BannerModel.createFakeInstance() }
                .subscribe(
                        { banner ->
                            if (!banner.isFake)
                                // A fake banner comes from onErrorReturn after a failure, so the
                                // cached banner is left as it was.
                                interactorSharedPreference.setBanner(banner) },
                        { error ->
                            interactorSharedPreference.removeCachedBanner()
                            error.printStackTrace()
                        })

        flowable.addTo(disposables)
    }

    /**
     * Seconds left in the countdown; startTimer sets it to 180, and each tick decrements it.
     */
    private var countTimer = 30


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, when the first view attaches, so re-attaching does not restart the countdown.
        startTimer()
    }

    fun startTimer() {
        viewState.resendVisibility(false)
        countTimer = 3 * 60
        var minutes = 0
        var seconds = 0

        // The first tick finds 180, decrements it to 179 and shows 2 minutes 59 seconds. The tick
        // that finds 2 shows 0 minutes 1 second. The next tick finds 1, so takeWhile completes and
        // the complete handler shows the resend control.
        val disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .takeWhile { countTimer > 1 }
                .doOnNext { countTimer-- }
                .subscribe(
                        {
                            // With 125 left, minutes is 2 and seconds is 125 - 120 = 5;
                            // getQuantityString picks the plural form for the same number it
                            // formats.
                            minutes = countTimer / 60
                            seconds = countTimer - minutes * 60

                            val displaySeconds: String = app.resources.getQuantityString(R.plurals.plurals_countdown_seconds, seconds, seconds)
                            val displayMinutes: String = app.resources.getQuantityString(R.plurals.plurals_countdown_minutes, minutes, minutes)

                            viewState.setTimerText(String.format(Locale("RU"), app.getString(R.string.send_code_mask_minutes_seconds), displayMinutes, displaySeconds))

                        }, {}, {
                    viewState.resendVisibility(true)
                    viewState.setTimerText(app.resources.getString(R.string.resend_sms))
                })

        disposable.addTo(disposables)
    }

    fun sendPhone(phone: String) {
        val request = SmsCodeRequest(phone)
        // A successful response is ignored; only errors reach checkError.
        val disposable = interactor.getSmsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({}, { checkError(it) })
        disposable.addTo((disposables))
    }

    fun exit() {
        mainRouter.exit()
    }

    fun onPinScreen() {
        mainRouter.navigateTo(Screens.CREATE_PIN.name, PinFragment.PinModel(PinFragment.TypePinScreen.CREATE_PIN, null))
    }
}
