/*
 * Fetches cursor-paged notifications, marks a notification read and registers a device, each as a
 * Flowable subscribed on the IO scheduler. Pages are converted from server records to
 * NotificationModel.
 */
package ru.vellavio.srochnodengi.common.interactors

import android.app.Application

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import ru.vellavio.srochnodengi.data.model.NotificationModel
import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.DeviceRegistrationReq
import ru.vellavio.srochnodengi.server.response.CursorPaginationResp
import ru.vellavio.srochnodengi.server.response.NotificationResp

class NotificationsInteractor(private val api: Api, private var application: Application) {

    /**
     * A null cursor is handed to api as it is.
     */
    fun getListNotification(cursor: String?): Flowable<CursorPaginationResp<NotificationModel>> {
        return api.getListNotification(cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This runs after observeOn, so the conversion happens on the main thread. The
                    // inner it is each result record, and the next and previous cursors are copied
                    // unchanged for the caller to pass back as cursor.
                    return@map CursorPaginationResp(it.results.map { NotificationModel.convert(it) }, it.next, it.previous)
                }
    }

    /**
     * Because this observes on IO, NotificationResp reaches subscribers off the main thread.
     */
    fun markNotificationAsRead(notificationId: Long): Flowable<NotificationResp> {
        return api.markNotificationAsRead(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * The two ids go into DeviceRegistrationReq in this order, and the ResponseBody is returned
     * without parsing.
     */
    fun registerDevice(registrationId: String, deviceId: String): Flowable<ResponseBody> {
        return api.registerDevice(DeviceRegistrationReq(registrationId, deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
