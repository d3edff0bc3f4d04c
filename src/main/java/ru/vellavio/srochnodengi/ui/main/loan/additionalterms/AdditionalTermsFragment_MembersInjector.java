/*
 * Assigns the router field of an AdditionalTermsFragment. injectMembers fetches a router from the
 * stored provider on each call, and injectMainRouter performs the same write with a router the
 * caller supplies.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AdditionalTermsFragment_MembersInjector implements MembersInjector<AdditionalTermsFragment> {
  private final Provider<Router> mainRouterProvider;

  public AdditionalTermsFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<AdditionalTermsFragment> create(
      Provider<Router> mainRouterProvider) {
    return new AdditionalTermsFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(AdditionalTermsFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(AdditionalTermsFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
