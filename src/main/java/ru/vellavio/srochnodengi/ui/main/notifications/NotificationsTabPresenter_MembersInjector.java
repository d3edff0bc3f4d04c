/*
 * Fills a NotificationsTabPresenter from two Providers, in the same shape as the
 * notification-detail presenter's injector. The shared-preference interactor is set through
 * BasePresenter_MembersInjector, then the NotificationsInteractor goes into the presenter's
 * notificationsInteractor field. The Providers are fixed when the injector is built, either
 * through the constructor or through create, which only forwards to it.
 */
package ru.vellavio.srochnodengi.ui.main.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class NotificationsTabPresenter_MembersInjector implements MembersInjector<NotificationsTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  public NotificationsTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
  }

  public static MembersInjector<NotificationsTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider) {
    return new NotificationsTabPresenter_MembersInjector(sharedPreferenceProvider, notificationsInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsTabPresenter instance) {
    // Base-class injection runs before the subclass field is set. Calling injectMembers again
    // overwrites both fields with fresh get() results.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.notificationsInteractor = notificationsInteractorProvider.get();
  }

  public static void injectNotificationsInteractor(
      NotificationsTabPresenter instance, NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }
}
