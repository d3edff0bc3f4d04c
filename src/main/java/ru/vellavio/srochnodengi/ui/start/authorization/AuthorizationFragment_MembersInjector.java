/*
 * Sets an AuthorizationFragment's mainRouter field, either through injectMembers using the stored
 * provider or by passing a Router straight to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.start.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AuthorizationFragment_MembersInjector implements MembersInjector<AuthorizationFragment> {
  private final Provider<Router> mainRouterProvider;

  public AuthorizationFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<AuthorizationFragment> create(Provider<Router> mainRouterProvider) {
    return new AuthorizationFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(AuthorizationFragment instance) {
    // Calls get() on each injection instead of caching a Router, so each fragment receives
    // whatever the provider supplies at that moment.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(AuthorizationFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
