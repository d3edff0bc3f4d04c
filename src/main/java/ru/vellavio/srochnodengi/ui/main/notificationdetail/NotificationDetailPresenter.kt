/*
 * Runs the notification detail screen. Construction injects dependencies and, if the passed
 * notification is unread, asks the interactor to mark it read. On first view attach it shows the
 * notification's title and message, and onBack leaves through the router.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import com.arellomobile.mvp.InjectViewState
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class NotificationDetailPresenter(val mainRouter: Router,
                        val param: NotificationDetailFragment.Param) : BasePresenter<NotificationDetailView>() {

    @Inject lateinit var notificationsInteractor: NotificationsInteractor

    /**
     * Starts as an already-disposed handle, so the dispose call at the top of
     * markNotificationAsRead does nothing on the first run.
     */
    private var markNotificationAsReadDisposable: Disposable = Disposables.disposed()

    init {
        // This must run before markNotificationAsRead, which reads the lateinit
        // notificationsInteractor. Errors from that call are only printed.
        App.appComponent.inject(this)
        if (!param.model.isRead()) {
            markNotificationAsRead()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(param.model.title, param.model.msg)
    }

    fun onBack() {
        mainRouter.exit()
    }

    private fun markNotificationAsRead() {
        markNotificationAsReadDisposable.dispose()
        markNotificationAsReadDisposable = notificationsInteractor.markNotificationAsRead(param.model.id)
                .subscribe({}, { it.printStackTrace() })
                .addTo(disposables)
    }
}
