/*
 * Exposes an AppDatabase built outside Dagger; every injection gets that same instance even though
 * the provider is unscoped.
 */
package ru.vellavio.srochnodengi.injection.module

import dagger.Module
import dagger.Provides

import ru.vellavio.srochnodengi.database.AppDatabase

@Module
class DatabaseModule(
        private val db: AppDatabase
) {
    @Provides
    internal fun provideDatabase() = db

}
