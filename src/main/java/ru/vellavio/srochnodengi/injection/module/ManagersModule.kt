/*
 * Creates LoanManager and ResultManager with no dependencies; singleton scope gives every class
 * that injects either one shared instance.
 */
package ru.vellavio.srochnodengi.injection.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.common.managers.ResultManager

@Module
class ManagersModule {

    @Provides
    @Singleton
    internal fun provideLoanManager() = LoanManager()

    @Provides
    @Singleton
    internal fun provideResultManager() = ResultManager()

}
