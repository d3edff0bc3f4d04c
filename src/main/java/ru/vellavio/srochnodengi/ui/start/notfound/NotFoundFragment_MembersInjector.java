/*
 * Assigns a NotFoundFragment's mainRouter field. injectMembers resolves the stored Router
 * provider, while injectMainRouter lets a caller hand over a Router directly.
 */
package ru.vellavio.srochnodengi.ui.start.notfound;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NotFoundFragment_MembersInjector implements MembersInjector<NotFoundFragment> {
  private final Provider<Router> mainRouterProvider;

  public NotFoundFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<NotFoundFragment> create(Provider<Router> mainRouterProvider) {
    return new NotFoundFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(NotFoundFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Assigns the field directly from another class, so mainRouter must not be private in
   * NotFoundFragment.
   */
  public static void injectMainRouter(NotFoundFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
