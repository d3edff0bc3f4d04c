/*
 * Handles the code screen's actions: it sends the entered code through MainInteractor and leaves
 * the screen through the router. Results go to viewState, not straight to the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import com.arellomobile.mvp.InjectViewState

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.server.request.CodeResponse
import ru.terrakok.cicerone.Router

@InjectViewState
class CodePresenter(private val mainRouter: Router) : BasePresenter<CodeView>() {

    @Inject
    lateinit var mainInteractor: MainInteractor

    init {
        App.getAppComponent().inject(this)
    }

    /**
     * On success a message is shown with an empty title, and errors go to the shared checkError.
     * The subscription is kept in disposables.
     */
    fun postCode(code: CodeResponse) {
        mainInteractor.postCode(code)
                .subscribe({
                    viewState.showMessage("Код отправлен", "")
                }, {
                    checkError(it)
                }).addTo(disposables)
    }

    fun onBack() {
        mainRouter.exit()
    }
}
