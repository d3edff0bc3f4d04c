/*
 * Presenter of the start screen. It decides where a launch goes and keeps the device registered
 * for push messages. Its init block asks the app component to inject it, so the lateinit
 * interactors are set before onFirstViewAttach reads them. On the first view attach it starts the
 * push-token watcher, then routes once based on the stored session token, PIN and skip-PIN flag.
 * The optional pushModel is passed on to the PIN screen or the main activity.
 */
package ru.vellavio.srochnodengi.ui.start

import com.arellomobile.mvp.InjectViewState
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Observable

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.database.AppDatabase
import ru.vellavio.srochnodengi.notification.PushModel
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment.PinModel
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment.TypePinScreen
import ru.terrakok.cicerone.Router

@InjectViewState
class StartPresenter(private val mainRouter: Router, private val pushModel: PushModel?) : BasePresenter<StartView>() {

    @Inject lateinit var sharedPreferenceInteractor: SharedPreferenceInteractor
    @Inject lateinit var notificationsInteractor: NotificationsInteractor
    @Inject lateinit var db: AppDatabase

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        registerDevice()
        // Branches are tried in order: with no session token the user signs in; a stored PIN is
        // asked for; a skipped PIN setup opens the main screen; otherwise a PIN is created. For
        // example, a token set, an empty PIN and a false skip flag lead to the create-PIN screen.
        when {
            sharedPreferenceInteractor.getToken().isEmpty() -> mainRouter.navigateTo(Screens.AUTHORIZATION.name)
            sharedPreferenceInteractor.getPin().isNotEmpty() ->
                mainRouter.navigateTo(Screens.CREATE_PIN.name, PinModel(TypePinScreen.INPUT_PIN, pushModel))
            sharedPreferenceInteractor.getSkipPin() -> viewState.startMainActivity(pushModel)
            else -> mainRouter.navigateTo(Screens.CREATE_PIN.name, PinModel(TypePinScreen.CREATE_PIN, pushModel))
        }
    }

    /**
     * Sends the FCM token and device id whenever the token-changed flag is set while a user token is stored.
     */
    private fun registerDevice() {
        sharedPreferenceInteractor.pushTokenChangedObservable
                .filter { it && sharedPreferenceInteractor.getToken().isNotEmpty() }
                .switchMap {
                    // switchMap drops a registration still in flight when the flag fires again.
                    // Errors are printed and replaced by an empty stream inside this inner chain,
                    // so a failure keeps the outer watcher alive and leaves the flag set.
                    pushToken()
                            .flatMap { notificationsInteractor.registerDevice(it, sharedPreferenceInteractor.getDeviceId()).toObservable() }
                            .doOnNext { sharedPreferenceInteractor.setPushTokenChanged(false) }
                            .doOnError { it.printStackTrace() }
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribe()
                .connect()
    }

    /**
     * Wraps the Firebase token Task in an Observable. Success emits the token and completes.
     * Failure goes through tryOnError, which returns false instead of signalling when the emitter
     * is already disposed.
     */
    private fun pushToken(): Observable<String> = Observable.create { emitter ->
        FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onNext(it); emitter.onComplete() }
                .addOnFailureListener { emitter.tryOnError(it) }
    }
}
