/*
 * Receives Firebase Cloud Messaging pushes and turns each one that has a notification title and
 * body into a system notification that opens StartActivity. Dependencies are injected in onCreate,
 * which runs before any message callback. The optional JSON under the data key is parsed into a
 * PushModel and attached to the launch intent as a Serializable extra, so the opened screen can
 * read it. When the messaging token is refreshed, only a preference flag is set and the token
 * itself is not kept here.
 */
package ru.vellavio.srochnodengi.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.database.AppDatabase
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.utils.Utils

class FirebaseMsgService : FirebaseMessagingService() {

    @Inject
    lateinit var db: AppDatabase

    @Inject
    lateinit var prefsManager: SharedPreferenceInteractor

    private companion object {
        /**
         * Each notification gets its own id, so a new push is added next to earlier ones instead of
         * replacing them. Both counters are shared by all service instances in the process.
         */
        private val msgId = AtomicInteger()
        private val requestCode = AtomicInteger()
    }

    override fun onCreate() {
        super.onCreate()
        App.appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var pushModel: PushModel? = null
        // A missing or blank data entry leaves pushModel null, and the notification is still
        // shown, just without the extra.
        remoteMessage.data[PushObject.PUSH_DATA]?.takeIf{ it.isNotBlank() }?.let {
            pushModel = Utils.fromJson(it, PushModel::class.java)
        }
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body
        // Data-only messages, or messages lacking a title or a body, produce no notification at
        // all, even if the data was parsed.
        if (title.isNullOrBlank() || body.isNullOrBlank()) return
        val intent = AnkoInternals.createIntent(this, StartActivity::class.java, arrayOf())
        // CLEAR_TOP reuses an existing StartActivity and drops the activities above it; NEW_TASK
        // is required to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pushModel?.let { intent.putExtra(PushObject.PUSH_DATA, it) }

        // A fresh request code for each push keeps every PendingIntent distinct; with a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications.
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode.getAndIncrement(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification =
            NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.icn_app_push)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setShowWhen(true)
                .build()

        val v = msgId.getAndIncrement()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(v, notification)
    }

    override fun onNewToken(token: String) {
        // Only marks the token as changed; whatever reads this flag is responsible for acting on
        // it.
        prefsManager.isPushTokenChanged = true
    }
}
