/*
 * Builds each interactor from dependencies supplied by sibling modules: Api and Application from
 * AppModule, RxSharedPreferences from PreferencesModule and LoanLimitMapper from MappersModule.
 * Every provider is singleton-scoped, so all injection points share one instance of each
 * interactor, and any state an interactor keeps is shared too. Dagger resolves the order of
 * construction, and a component missing any of those sibling modules fails at compile time.
 */
package ru.vellavio.srochnodengi.injection.module

import android.app.Application

import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.data.mapper.interfaces.LoanLimitMapper
import ru.vellavio.srochnodengi.server.Api

@Module
class InteractorsModule {

    /**
     * NetModule's token interceptor reads the token through this same instance, so a token saved
     * here applies to the next request.
     */
    @Provides
    @Singleton
    internal fun provideSettingsInteractor(prefs: RxSharedPreferences) = SharedPreferenceInteractor(prefs)

    @Provides
    @Singleton
    internal fun provideAuthInteractor(
            api: Api
    ): AuthorizationInteractor {
        return AuthorizationInteractor(api)
    }

    @Provides
    @Singleton
    internal fun provideLoanInteractor(
            api: Api, loanLimitMapper: LoanLimitMapper
    ): LoanInteractor {
        return LoanInteractor(api, loanLimitMapper)
    }

    @Provides
    @Singleton
    internal fun provideCardsInteractor(
            api: Api
    ): CardsInteractor {
        return CardsInteractor(api)
    }

    @Provides
    @Singleton
    internal fun provideDocsInteractor(
            api: Api, app: Application
    ): DocsInteractor {
        return DocsInteractor(api, app)
    }

    @Provides
    @Singleton
    internal fun provideMainInteractor(
            api: Api
    ): MainInteractor {
        return MainInteractor(api)
    }

    @Provides
    @Singleton
    internal fun provideNotificationsInteractor(
            api: Api, application: Application
    ): NotificationsInteractor {
        return NotificationsInteractor(api, application)
    }

}
