/*
 * Loads the notification list page by page through the interactor, keeps the received models and
 * the list items built from them, and pushes loader flags and items to the view. One loading state
 * gates both loads. refreshData fetches the first page and replaces everything, and loadNextPage
 * appends the page named by the stored cursor. Each request sets its state on subscribe and
 * returns to IDLE after it ends. Navigation goes through the router passed to the constructor.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import com.arellomobile.mvp.InjectViewState
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor
import ru.vellavio.srochnodengi.data.model.NotificationModel
import ru.vellavio.srochnodengi.data.model.PaginationCursorModel
import ru.vellavio.srochnodengi.ui.adapter.notifications.NotificationsDelegate
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class NotificationsTabPresenter(private val mainRouter: Router) : BasePresenter<NotificationsTabView>() {

    @Suppress("unused")
    @Inject
    lateinit var notificationsInteractor: NotificationsInteractor

    /**
     * Next and previous links from the last successful response; null until a load succeeds, and
     * while null loadNextPage does nothing.
     */
    private var paginationInfo: PaginationCursorModel? = null
    /**
     * Null means no load has succeeded yet, which makes the next refresh show the first-load
     * loader instead of the refresh loader.
     */
    private var payload: List<NotificationModel>? = null

    private var loadingState = DataLoadingState.IDLE
    /**
     * One NotificationsDelegate.Model per entry of payload, in the same order.
     */
    private var data: List<Any> = listOf()

    /**
     * Starts already disposed, so the dispose() in refreshData has no effect before the first
     * request.
     */
    private var loadDataDisposable: Disposable = Disposables.disposed()


    init {
        // notificationsInteractor is lateinit, so injection must happen before refreshData uses
        // it.
        App.appComponent.inject(this)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs before refreshData, while the state is still IDLE and data is empty, so the view
        // first gets no loaders and an empty list.
        setUpView()
        refreshData()
    }


    fun refreshData() {
        // Allowed while a next page loads, and the dispose below cancels that page request; a call
        // during a first load or another refresh is dropped.
        if (loadingState == DataLoadingState.IDLE || loadingState == DataLoadingState.NEXT_PAGE_LOADING) {
            loadDataDisposable.dispose()
            // A null cursor requests the first page.
            loadDataDisposable = notificationsInteractor.getListNotification(null)
                    .doOnSubscribe { setLoadingStatus(if (payload == null) DataLoadingState.FIRST_LOADING else DataLoadingState.REFRESHING) }
                    .doAfterTerminate { setLoadingStatus(DataLoadingState.IDLE) }
                    .subscribe(
                            { resp ->
                                paginationInfo = PaginationCursorModel(resp.next, resp.previous)
                                // Replaces rather than appends, so a refresh drops any pages added
                                // earlier.
                                payload = resp.results
                                data = resp.results.map { NotificationsDelegate.Model(it) }
                                viewState.setUpData(data)
                            },
                            { e -> checkError(e) }
                    )
                    .addTo(disposables)
        }
    }


    fun loadNextPage() {
        if (loadingState == DataLoadingState.IDLE) {
            if ((paginationInfo?.nextPage != null)) {
                // Keeps what follows the first "cursor=", e.g. a link ending "?cursor=abc" gives
                // "abc"; a link without that text is passed whole.
                val cursor = paginationInfo?.nextPage?.substringAfter("cursor=")
                loadDataDisposable = notificationsInteractor.getListNotification(cursor)
                        .doOnSubscribe { setLoadingStatus(DataLoadingState.NEXT_PAGE_LOADING) }
                        .doAfterTerminate { setLoadingStatus(DataLoadingState.IDLE) }
                        .subscribe(
                                { resp ->
                                    paginationInfo = PaginationCursorModel(resp.next, resp.previous)
                                    // payload is non-null here because it is set in the same
                                    // handler as paginationInfo, which this request required.
                                    payload = mutableListOf<NotificationModel>().also { newPayload ->
                                        newPayload.addAll(payload!!)
                                        newPayload.addAll(resp.results)
                                    }
                                    // A new list of old items followed by the new page, so the
                                    // list handed to the view earlier keeps its contents.
                                    data = mutableListOf<Any>().also { newList ->
                                        newList.addAll(data)
                                        newList.addAll(resp.results.map { NotificationsDelegate.Model(it) })
                                    }
                                    viewState.setUpData(data)
                                },
                                { e -> checkError(e) }
                        )
                        .addTo(disposables)
            }
        }
    }


    /*-----------------------------UI inner logic-----------------------------*/

    private fun setUpView() {
        val isMainLoaderVisible =
                loadingState == DataLoadingState.FIRST_LOADING || loadingState == DataLoadingState.REFRESHING
        val isNextPageLoaderVisible = loadingState == DataLoadingState.NEXT_PAGE_LOADING
        viewState.setUpView(isMainLoaderVisible, isNextPageLoaderVisible, data)
    }

    private fun setLoadingStatus(state: DataLoadingState) {
        loadingState = state
        // IDLE hides both loaders; FIRST_LOADING and REFRESHING show the main one,
        // NEXT_PAGE_LOADING only the page loader.
        val isMainLoaderVisible =
                state == DataLoadingState.FIRST_LOADING || loadingState == DataLoadingState.REFRESHING
        val isNextPageLoaderVisible = loadingState == DataLoadingState.NEXT_PAGE_LOADING
        viewState.setUpLoaders(isMainLoaderVisible, isNextPageLoaderVisible)
    }

    /*-----------------------------UI events-----------------------------*/

    fun openInfoScreen() {
        mainRouter.navigateTo(Screens.INFO.name)
    }

    fun openNotificationDetail(model: NotificationModel) {
        mainRouter.navigateTo(Screens.NOTIFICATION_DETAIL.name, NotificationDetailFragment.Param(model))
    }

    fun onBack() {
        mainRouter.exit()
    }

    enum class DataLoadingState {
        IDLE,
        FIRST_LOADING,
        REFRESHING,
        NEXT_PAGE_LOADING
    }
}
