/*
 * Dagger members injector for FirebaseMsgService: injectMembers pulls a SharedPreferenceInteractor
 * and an AppDatabase from their providers and stores them in the service's prefsManager and db
 * fields. The static setters let code fill either field alone.
 */
package ru.vellavio.srochnodengi.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.database.AppDatabase;

public final class FirebaseMsgService_MembersInjector implements MembersInjector<FirebaseMsgService> {
  private final Provider<SharedPreferenceInteractor> prefsManagerProvider;

  private final Provider<AppDatabase> dbProvider;

  /**
   * The providers are only stored here; nothing is obtained from them until injectMembers runs.
   */
  public FirebaseMsgService_MembersInjector(
      Provider<SharedPreferenceInteractor> prefsManagerProvider,
      Provider<AppDatabase> dbProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<FirebaseMsgService> create(
      Provider<SharedPreferenceInteractor> prefsManagerProvider,
      Provider<AppDatabase> dbProvider) {
    return new FirebaseMsgService_MembersInjector(prefsManagerProvider, dbProvider);
  }

  @Override
  public void injectMembers(FirebaseMsgService instance) {
    // prefsManager is filled before db. If the first provider throws, this call never assigns db.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectPrefsManager(
      FirebaseMsgService instance, SharedPreferenceInteractor prefsManager) {
    instance.prefsManager = prefsManager;
  }

  public static void injectDb(FirebaseMsgService instance, AppDatabase db) {
    instance.db = db;
  }
}
