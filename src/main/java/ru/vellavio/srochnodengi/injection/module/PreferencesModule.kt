/*
 * Wraps the app's default SharedPreferences in one RxSharedPreferences, which
 * SharedPreferenceInteractor uses, so values written there reach NetModule's token interceptor.
 */
package ru.vellavio.srochnodengi.injection.module

import android.app.Application
import android.preference.PreferenceManager

import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PreferencesModule {

    @Provides
    @Singleton
    internal fun provideRxSharedPreferencesApi(application: Application): RxSharedPreferences {
        return RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(application))
    }

}
