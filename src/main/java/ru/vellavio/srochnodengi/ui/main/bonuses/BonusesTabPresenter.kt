/*
 * Loads the bonuses tab's data and turns the tab's actions into navigation. On each attach it zips
 * the bonuses stream with the profile stream, so the view is updated only once both have emitted.
 * bindProgress receives a callback that forwards its flag to showProgressView. Navigation uses the
 * router given to the constructor, and replaceScreen swaps the current screen instead of stacking
 * a new one on top.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.terrakok.cicerone.Router

@InjectViewState
class BonusesTabPresenter(private val mainRouter: Router) : BasePresenter<BonusesTabView>() {

    @Inject
    lateinit var interactor: DocsInteractor

    @Inject
    lateinit var loanInteractor: LoanInteractor

    @Inject
    lateinit var mainInteractor: MainInteractor

    init {
        // Injection runs in init, so all three interactors are set before attachView can call
        // getBonuses.
        App.appComponent.inject(this)
    }

    override fun attachView(view: BonusesTabView) {
        super.attachView(view)
        getBonuses()
    }

    fun getBonuses() {
        bindProgress(Flowables.zip(loanInteractor.getBonuses(), mainInteractor.getProfile())) {
            viewState.showProgressView(it)
        }
                .subscribe({ bonusAndPhone ->
                    viewState.showData(bonusAndPhone.first)
                    // A null phone becomes an empty string, because setPhone takes a non-null
                    // String.
                    viewState.setPhone(bonusAndPhone.second.phone ?: "")
                }, { checkError(it) })
                .addTo(disposables)
    }

    fun onReferenceScreen() {
        mainRouter.navigateTo(Screens.REFERENCE.name)
    }

    fun onBack() {
        mainRouter.exit()
    }

    fun openPdfScreen(uri: Uri) {
        mainRouter.replaceScreen(Screens.DOC_PDF.name, Pair(uri.toString(), 0))
    }

    fun openTermsScreen() {
        mainRouter.replaceScreen(Screens.TERMS_ACTION.name)
    }
}
