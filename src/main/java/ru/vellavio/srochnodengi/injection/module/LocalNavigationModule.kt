/*
 * Supplies one LocalCiceroneHolder per component, so every injection point shares the same holder.
 */
package ru.vellavio.srochnodengi.injection.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.vellavio.srochnodengi.common.LocalCiceroneHolder

@Module
class LocalNavigationModule {

    @Provides
    @Singleton
    internal fun provideLocalNavigationHolder(): LocalCiceroneHolder = LocalCiceroneHolder()

}
