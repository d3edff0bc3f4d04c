/*
 * Handles the birthday screen's navigation. Dependencies are injected when the presenter is built,
 * and onBack leaves the screen through the injected router.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.terrakok.cicerone.Router

@InjectViewState
class BirthdayPresenter : BasePresenter<BirthdayView>() {
    @Inject
    lateinit var mainRouter: Router
    @Inject
    lateinit var protectionManager: LoanManager

    init {
        // Injecting in init makes the fields ready as soon as the fragment's providePresenter
        // constructs the presenter.
        App.appComponent.inject(this)
    }

    override fun attachView(view: BirthdayView?) {
        super.attachView(view)
    }

    fun onBack() {
        mainRouter.exit()
    }
}
