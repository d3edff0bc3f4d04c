/*
 * Completes a NotificationDetailPresenter by setting the fields it needs from two Providers kept
 * since construction. injectMembers runs in a fixed order. First the shared-preference interactor
 * is handed to BasePresenter_MembersInjector for the base-class part, then the
 * NotificationsInteractor is assigned to the presenter's own field. The static
 * injectNotificationsInteractor repeats only the second step, with a value the caller supplies.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class NotificationDetailPresenter_MembersInjector implements MembersInjector<NotificationDetailPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * This provider is read on every injectMembers call, not once at construction, so the presenter
   * gets whatever instance the provider yields at injection time.
   */
  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  public NotificationDetailPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
  }

  public static MembersInjector<NotificationDetailPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider) {
    return new NotificationDetailPresenter_MembersInjector(sharedPreferenceProvider, notificationsInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationDetailPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.notificationsInteractor = notificationsInteractorProvider.get();
  }

  public static void injectNotificationsInteractor(
      NotificationDetailPresenter instance, NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }
}
