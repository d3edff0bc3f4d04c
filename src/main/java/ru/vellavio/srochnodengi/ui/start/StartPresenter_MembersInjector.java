/*
 * Dagger members injector for StartPresenter. One SharedPreferenceInteractor provider feeds both
 * BasePresenter's sharedPreference field and the presenter's own sharedPreferenceInteractor.
 * Separate providers supply the notifications interactor and the database.
 */
package ru.vellavio.srochnodengi.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.database.AppDatabase;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceInteractorAndSharedPreferenceProvider;

  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  private final Provider<AppDatabase> dbProvider;

  public StartPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceInteractorAndSharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<AppDatabase> dbProvider) {
    this.sharedPreferenceInteractorAndSharedPreferenceProvider = sharedPreferenceInteractorAndSharedPreferenceProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<StartPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceInteractorAndSharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<AppDatabase> dbProvider) {
    return new StartPresenter_MembersInjector(
        sharedPreferenceInteractorAndSharedPreferenceProvider,
        notificationsInteractorProvider,
        dbProvider);
  }

  @Override
  public void injectMembers(StartPresenter instance) {
    // The inherited field is set first through BasePresenter's static setter, then the presenter's
    // own three fields. The shared provider gets two separate get() calls, one for each field it
    // supplies.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, sharedPreferenceInteractorAndSharedPreferenceProvider.get());
    injectSharedPreferenceInteractor(instance, sharedPreferenceInteractorAndSharedPreferenceProvider.get());
    injectNotificationsInteractor(instance, notificationsInteractorProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Static setters let a component write one field without an injector instance. Each one only
   * assigns the value it is given and performs no checks.
   */
  public static void injectSharedPreferenceInteractor(
      StartPresenter instance, SharedPreferenceInteractor sharedPreferenceInteractor) {
    instance.sharedPreferenceInteractor = sharedPreferenceInteractor;
  }

  public static void injectNotificationsInteractor(
      StartPresenter instance, NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }

  public static void injectDb(StartPresenter instance, AppDatabase db) {
    instance.db = db;
  }
}
