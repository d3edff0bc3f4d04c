/*
 * Supplies a NotificationDetailFragment with its mainRouter. The Provider passed to the
 * constructor or to create is kept and queried once per injectMembers call, and the value goes
 * straight into the fragment's field.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NotificationDetailFragment_MembersInjector implements MembersInjector<NotificationDetailFragment> {
  private final Provider<Router> mainRouterProvider;

  public NotificationDetailFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<NotificationDetailFragment> create(Provider<Router> mainRouterProvider) {
    return new NotificationDetailFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailFragment instance) {
    instance.mainRouter = mainRouterProvider.get();
  }

  /**
   * Writes a given Router into the field without consulting any Provider.
   */
  public static void injectMainRouter(NotificationDetailFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
