/*
 * Drives the cards tab by loading the loan detail and the card list together, ordering the cards
 * behind a leading new-card item, sending them to the view and reloading after any card change.
 * Adding a card registers a router result listener, fetches a session and replaces the screen with
 * a payment web view. That listener stays registered until onDestroy removes it. Card-verified
 * events from the interactor also trigger a reload.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.common.adaptermodel.CardNewItemVM
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.server.request.CardPrimeRequest
import ru.vellavio.srochnodengi.server.response.CardResp
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.result.ResultListener

@InjectViewState
class CardsTabPresenter(val mainRouter: Router): BasePresenter<CardsTabView>() {

    @Inject lateinit var cardInteractor: CardsInteractor
    @Inject lateinit var loanInteractor: LoanInteractor
    var list: List<CardResp> = listOf()

    init {
        // Injection must run before the subscription below, because cardInteractor is lateinit and
        // reading it earlier throws.
        App.appComponent.inject(this)

        // Only a true emission reloads the list, and false is ignored.
        disposables.add(cardInteractor.cardVerified
                .subscribe({if(it) getCards()}))
    }

    fun onNewCard()
    {
        // The listener is registered before the session request so that a result sent back under
        // key 1010 is caught. An "ok" string reloads the cards and reports success, and any other
        // string reports failure.
        mainRouter.setResultListener(1010, ResultListener {
            result ->
            if((result as String) == "ok") {
                getCards()
                viewState.showMessage("Ваша карта успешно привязана!", "")
            }
            else
                viewState.showMessage("Не удалось закрепить вашу карту", "Ошибка")
        })

        // The session's url opens the payment web view, which is told to return to the cards
        // screen. The progress flag stays on from subscription until the stream ends, whether it
        // succeeds or fails.
        val disposable = cardInteractor.getAppendingSession()
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe({ it ->
            mainRouter.replaceScreen(Screens.PAYLER_WEB_VIEW.name,
                    PaylerWebViewFragment.Param(it.url, Screens.CARDS.name))
        }, { error -> checkError(error) })
        connect(disposable)
    }

    override fun onDestroy() {
        // Dropping the listener before super keeps the router from calling back into a destroyed
        // presenter.
        mainRouter.removeResultListener(1010)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCards()
    }

    fun getCards()
    {
        Log.d("TEST3", "showCards")
        val loanDetail = loanInteractor.getLoanDetail()
        // zip waits for one item from each source and pairs them, so the view updates only once
        // both the loan detail and the cards have arrived. An error from either source goes to
        // checkError.
        val disposable = bindProgress(
                Flowables.zip(loanDetail, cardInteractor.getCards2())
                ) { viewState.showProgress(it) }
                .subscribe({pair ->
                    // prime cards go first, the "new card" item leads the list
                    val cardsVM = pair.second.sortedBy {!it.prime}
                    // sortedBy is stable and false sorts before true, so cards [A, B prime, C]
                    // become [B, A, C], and the view then gets [new, B, A, C].
                    val listVM = cardsVM.toMutableList<CardBaseVM>()
                    listVM.add(0, CardNewItemVM())
                    // A missing contract_id is sent as 0.
                    viewState.initRv(listVM, pair.first.contract_id?: 0)
                }, {error -> checkError(error)})
        disposable.addTo(disposables)
    }

    fun setCardPrime(id: Int)
    {
        // The prime flag is sent as the string "true", and on success the whole list is reloaded
        // from the server.
        val disposable = cardInteractor.setCardsPrime(id, CardPrimeRequest("true"))
                .subscribe({getCards()}, {error -> checkError(error)})
        disposable.addTo(disposables)
    }

    fun deleteCard(id: Int)
    {
        // The list reloads whether the delete emits a value or completes without one.
        val disposable = cardInteractor.deleteCard(id)
                .subscribe({ getCards() }, { error -> checkError(error) }, { getCards() })
        disposable.addTo(disposables)
    }

    fun verifyCard(id: Long)
    {
        // Replaces the current screen with the verification screen for this card id, rather than
        // stacking it on top.
        mainRouter.replaceScreen(Screens.VERIFY_CARD.name, CardVerifyFragment.Param(id))
    }
}
