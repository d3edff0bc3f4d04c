/*
 * Sets the router field of a DocsTabFragment. injectMembers reads the provider afresh on each
 * call, and injectMainRouter assigns a given router directly.
 */
package ru.vellavio.srochnodengi.ui.main.docs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class DocsTabFragment_MembersInjector implements MembersInjector<DocsTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public DocsTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<DocsTabFragment> create(Provider<Router> mainRouterProvider) {
    return new DocsTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(DocsTabFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(DocsTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
