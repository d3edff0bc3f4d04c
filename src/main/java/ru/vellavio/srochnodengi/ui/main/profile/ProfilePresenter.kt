/*
 * Handles the profile screen's navigation: onBack leaves the current screen, and logout clears
 * stored preferences, ends the navigation chain and then clears loan info through LoanManager.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.terrakok.cicerone.Router

@InjectViewState
class ProfilePresenter(private val router: Router) : BasePresenter<ProfileView>(){

    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor
    @Inject
    lateinit var serviceManager: LoanManager


    /**
     * Injection runs in init so both lateinit fields are set before onBack or logout can read
     * them.
     */
    init {
        App.appComponent.inject(this)
    }

    fun onBack() {
        router.exit()
    }

    fun logout(){
        interactorSharedPreference.clearPreferences()
        router.finishChain()
        serviceManager.clearLoanInfoOnExit()
    }

}
