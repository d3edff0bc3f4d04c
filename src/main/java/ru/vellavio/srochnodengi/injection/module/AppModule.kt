/*
 * Hands Dagger the Application passed to the constructor and builds the Api service from the
 * Retrofit that NetModule provides.
 */
package ru.vellavio.srochnodengi.injection.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

import ru.vellavio.srochnodengi.server.Api

@Module
class AppModule(private val application: Application) {

    @Provides
    internal fun provideApplication() = application

    /**
     * Singleton scope means Retrofit.create runs once per component.
     */
    @Provides
    @Singleton
    internal fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

}
