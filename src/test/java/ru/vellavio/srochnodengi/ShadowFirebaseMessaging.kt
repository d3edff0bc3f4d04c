package ru.vellavio.srochnodengi

import com.google.android.datatransport.TransportFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/** The host's part of FCM (Play services, google-services config): hands the app its push token. In robolectric.properties. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    /** No FirebaseApp or Play services to join here. */
    @Implementation
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun __constructor__(app: FirebaseApp?, iid: FirebaseInstanceIdInternal?, fis: FirebaseInstallationsApi?, transport: TransportFactory?,
                        subscriber: Subscriber?, @ClassName("com.google.firebase.messaging.Metadata") metadata: Any?,
                        @ClassName("com.google.firebase.messaging.GmsRpc") rpc: Any?, task: Executor?, init: Executor?) {
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        /** The token FCM has issued to this install; a test that renews it also tells the app through onNewToken. */
        @JvmStatic var token = "fcm-token-1"

        @JvmStatic @Implementation
        fun getInstance(): FirebaseMessaging = FirebaseMessaging::class.java.declaredConstructors.single { it.parameterCount == 9 }
            .let { it.isAccessible = true; it.newInstance(*arrayOfNulls(9)) as FirebaseMessaging }
    }
}
