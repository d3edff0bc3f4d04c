/*
 * Handles the reference screen's actions. getReference sends the email through DocsInteractor and
 * reports the outcome to the view. onBack leaves the screen through the router passed in by the
 * fragment.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import com.arellomobile.mvp.InjectViewState
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.server.request.ReferenceRequest
import ru.terrakok.cicerone.Router

@InjectViewState
class ReferencePresenter(private val mainRouter: Router) : BasePresenter<ReferenceView>() {

    @Inject
    lateinit var interactor: DocsInteractor

    init {
        // Injecting in init means interactor is set before any method can call it.
        App.appComponent.inject(this)
    }

    /**
     * On success the view shows a message with the address and an empty title. Any error goes to
     * checkError. The subscription is kept in disposables.
     */
    fun getReference(email: ReferenceRequest) {
        interactor.getReference(email)
                .subscribe(
                        {viewState.showMessage("Справка об отсутствии задолженности успешно отправлена на ${email.email}", "")},
                        {checkError(it)}
                )
                .addTo(disposables)
    }

    fun onBack() {
        mainRouter.exit()
    }
}
