/*
 * Fills an info tab fragment's router field: injectMembers takes a router from the stored provider
 * on each call and passes it to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class InfoTabFragment_MembersInjector implements MembersInjector<InfoTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public InfoTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<InfoTabFragment> create(Provider<Router> mainRouterProvider) {
    return new InfoTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(InfoTabFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(InfoTabFragment instance, Router mainRouter) {
    // Plain field assignment with no null check, so mainRouter needs package or wider visibility.
    instance.mainRouter = mainRouter;
  }
}
