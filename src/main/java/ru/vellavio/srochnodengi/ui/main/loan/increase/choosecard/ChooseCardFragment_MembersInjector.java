/*
 * Assigns the router field of a ChooseCardFragment. injectMembers takes a fresh get from the
 * stored provider on each call, and injectMainRouter sets a router the caller already has.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChooseCardFragment_MembersInjector implements MembersInjector<ChooseCardFragment> {
  private final Provider<Router> mainRouterProvider;

  public ChooseCardFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ChooseCardFragment> create(Provider<Router> mainRouterProvider) {
    return new ChooseCardFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ChooseCardFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(ChooseCardFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
