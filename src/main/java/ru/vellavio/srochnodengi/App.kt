/*
 * Runs when the application process starts and sets up shared state in order. It stores the
 * instance, initializes Hawk storage, builds the Room database, then builds the Dagger component
 * from modules given the application, base URL and database. On API 26 and later it also registers
 * a high-importance notification channel. Both companion properties are lateinit, so reading
 * either before onCreate sets it throws UninitializedPropertyAccessException.
 */
package ru.vellavio.srochnodengi

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.room.Room

import com.orhanobut.hawk.Hawk

import ru.vellavio.srochnodengi.database.AppDatabase
import ru.vellavio.srochnodengi.injection.component.AppComponent
import ru.vellavio.srochnodengi.injection.component.DaggerAppComponent
import ru.vellavio.srochnodengi.injection.module.AppModule
import ru.vellavio.srochnodengi.injection.module.DatabaseModule
import ru.vellavio.srochnodengi.injection.module.NetModule

class App : Application() {

    companion object {
        lateinit var appComponent: AppComponent
        lateinit var appInstance: App

        /**
         * The property already compiles to a JVM getter named getAppComponent, so this function
         * takes another JVM name to avoid the signature clash; Kotlin callers still write
         * getAppComponent().
         */
        @JvmName("appComponentFn")
        fun getAppComponent(): AppComponent = appComponent
    }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        Hawk.init(this).build()
        // AppDatabase has no migrations, so a schema change starts from an empty database.
        val db = Room.databaseBuilder(this, AppDatabase::class.java, "app_database")
                .fallbackToDestructiveMigration()
                .build()
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .netModule(NetModule(BuildConfig.BASE_URL, this))
                .databaseModule(DatabaseModule(db))
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(getString(R.string.notification_channel_id),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }
}
