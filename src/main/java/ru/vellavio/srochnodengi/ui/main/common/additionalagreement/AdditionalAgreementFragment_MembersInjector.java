/*
 * Sets the router field of an AdditionalAgreementFragment from one provider. injectMembers fetches
 * a router on every call, so each injected fragment gets whatever instance the provider returns at
 * that moment. injectMainRouter does the same write for a router passed in directly.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AdditionalAgreementFragment_MembersInjector implements MembersInjector<AdditionalAgreementFragment> {
  private final Provider<Router> mainRouterProvider;

  public AdditionalAgreementFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<AdditionalAgreementFragment> create(
      Provider<Router> mainRouterProvider) {
    return new AdditionalAgreementFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(AdditionalAgreementFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(AdditionalAgreementFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
