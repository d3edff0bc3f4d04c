/*
 * Fills a reference fragment's router field: each injectMembers call asks the stored provider for
 * a router and passes it to injectMainRouter, which callers may also use alone.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ReferenceFragment_MembersInjector implements MembersInjector<ReferenceFragment> {
  private final Provider<Router> mainRouterProvider;

  public ReferenceFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ReferenceFragment> create(Provider<Router> mainRouterProvider) {
    return new ReferenceFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ReferenceFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(ReferenceFragment instance, Router mainRouter) {
    // Direct assignment without a null check; mainRouter must be reachable from this package.
    instance.mainRouter = mainRouter;
  }
}
