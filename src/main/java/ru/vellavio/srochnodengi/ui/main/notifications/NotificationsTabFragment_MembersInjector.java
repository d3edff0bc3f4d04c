/*
 * Hands a NotificationsTabFragment its Router. It asks the stored Provider on each injectMembers
 * call and writes the result into the fragment's mainRouter field, which must be visible within
 * this package.
 */
package ru.vellavio.srochnodengi.ui.main.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NotificationsTabFragment_MembersInjector implements MembersInjector<NotificationsTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public NotificationsTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<NotificationsTabFragment> create(Provider<Router> mainRouterProvider) {
    return new NotificationsTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(NotificationsTabFragment instance) {
    instance.mainRouter = mainRouterProvider.get();
  }

  /**
   * Skips the Provider and stores the given Router as it is.
   */
  public static void injectMainRouter(NotificationsTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
