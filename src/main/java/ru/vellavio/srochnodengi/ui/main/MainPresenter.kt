/*
 * Presents the main screen: it picks which loan page the tabs start with, shows a stored banner,
 * and sends the user to the start screen on logout, on a token error or after IDLE_MINUTES with no
 * touch. Dependencies are filled through App.appComponent in init, before onFirstViewAttach uses
 * them. registerTouch and the idle timer share lastTouch, and initialTab comes from the push and
 * is reset after the first successful load.
 */
package ru.vellavio.srochnodengi.ui.main

import com.arellomobile.mvp.InjectViewState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.database.AppDatabase
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.notification.PushEvent
import ru.vellavio.srochnodengi.notification.PushModel
import ru.terrakok.cicerone.Router

@InjectViewState
class MainPresenter(private val router: Router, pushModel: PushModel?) : BasePresenter<MainView>() {

    @Inject lateinit var interactorSharedPreference: SharedPreferenceInteractor
    @Inject lateinit var loanInteractor: LoanInteractor
    @Inject lateinit var mainInteractor: MainInteractor
    @Inject lateinit var db: AppDatabase
    @Inject lateinit var serviceManager: LoanManager

    /**
     * Page asked for by the push; only the first initTabs uses it.
     */
    private var initialTab = when (pushModel?.event) {
        PushEvent.MAIN -> MainActivity.InitialTab.LOAN
        PushEvent.DOCS -> MainActivity.InitialTab.DOCS
        PushEvent.NOTIFICATION -> MainActivity.InitialTab.NOTIFICATION
        null -> MainActivity.InitialTab.DEFAULT
    }

    /**
     * Written by registerTouch and read by the timer's filter on the interval's scheduler thread,
     * so a write has to be visible across threads.
     */
    @Volatile
    private var lastTouch = System.currentTimeMillis()

    init {
        // Runs after the property initializers, so initialTab and lastTouch are already set; the
        // injected fields are ready before any view attaches.
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLoanDetail()
        // A fake banner is skipped; otherwise its four text parts go to the view.
        interactorSharedPreference.getBanner().let {
            if (!it.isFake) viewState.showBanner(it.text1, it.text2, it.text3, it.text4)
        }
        // Sends the user back to the start (PIN) screen after IDLE_MINUTES without a touch.
        Observable.interval(1, TimeUnit.MINUTES)
                .filter { System.currentTimeMillis() - lastTouch >= TimeUnit.MINUTES.toMillis(IDLE_MINUTES) }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.openStartActivity() }
                .connect()
    }

    /**
     * Picks the loan page by the loan's contract: an active loan, a new-loan offer when limits exist, else an empty page.
     */
    fun getLoanDetail() {
        // zip pairs the loan detail with the limits, so the tabs are set up only once both have
        // arrived; an error from either goes to checkError.
        Flowables.zip(loanInteractor.getLoanDetail(), loanInteractor.getLoanLimits())
                .bindProgress { viewState.showProgress(it) }
                .subscribe({ (loan, limits) ->
                    val type = when {
                        // Example: contract_id 42 gives LOAN_INFO whatever the limits; a
                        // contract_id that nullOrZero flags gives NEW_LOAN with a non-empty limits
                        // list and EMPTY_LOAN with an empty one.
                        !loan.contract_id.nullOrZero() -> MainView.LoanFragmentType.LOAN_INFO
                        limits.isNotEmpty() -> MainView.LoanFragmentType.NEW_LOAN
                        else -> MainView.LoanFragmentType.EMPTY_LOAN
                    }
                    viewState.initTabs(type, initialTab)
                    // Example: a DOCS push gives initTabs(type, DOCS) on the first load, and any
                    // later getLoanDetail passes DEFAULT.
                    initialTab = MainActivity.InitialTab.DEFAULT
                }, {
                    checkError(it)
                })
                .connect()
    }

    fun goToProfile() {
        // Navigates through the router with the screen key Screens.PROFILE.name.
        router.navigateTo(Screens.PROFILE.name)
    }

    fun logout() {
        // Both stores are cleared before the start screen opens.
        interactorSharedPreference.clearPreferences()
        serviceManager.clearLoanInfoOnExit()
        viewState.openStartActivity()
    }

    fun registerTouch() {
        // Each call restarts the idle count; example: a touch at minute 3 of a quiet session moves
        // the return to the first tick at or after minute 8.
        lastTouch = System.currentTimeMillis()
    }

    /**
     * Preferences are already cleared by checkError; the event may come on any thread.
     */
    fun tokenError() {
        // scheduleDirect posts the switch to the main thread instead of calling the view on the
        // caller's thread.
        AndroidSchedulers.mainThread().scheduleDirect { viewState.openStartActivity() }
    }

    companion object {
        /**
         * Checked on one-minute ticks, so the return comes between five and six minutes after the
         * last touch, and only once, since the stream takes a single match.
         */
        const val IDLE_MINUTES = 5L
    }
}
