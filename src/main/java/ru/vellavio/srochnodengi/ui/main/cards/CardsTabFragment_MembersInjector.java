/*
 * Injects a CardsTabFragment's navigation Router. Each injectMembers call asks the held Provider
 * for a Router and stores it in the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CardsTabFragment_MembersInjector implements MembersInjector<CardsTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public CardsTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<CardsTabFragment> create(Provider<Router> mainRouterProvider) {
    return new CardsTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(CardsTabFragment instance) {
    // A null fragment throws NullPointerException only after the provider has already been asked
    // for a Router.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(CardsTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
