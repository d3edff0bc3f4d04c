/*
 * Exposes the Router and NavigatorHolder of a single Cicerone created with the module, so commands
 * sent through the Router reach whatever navigator is set on the holder.
 */
package ru.vellavio.srochnodengi.injection.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class NavigationModule {

    private val mainCicerone = Cicerone.create()

    @Provides
    @Singleton
    internal fun provideMainRouter(): Router = mainCicerone.router

    @Provides
    @Singleton
    internal fun provideMainNavigatorHolder(): NavigatorHolder = mainCicerone.navigatorHolder

}
