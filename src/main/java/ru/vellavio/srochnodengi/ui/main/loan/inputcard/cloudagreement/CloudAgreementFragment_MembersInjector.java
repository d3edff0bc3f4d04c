/*
 * Injects a CloudAgreementFragment by writing a Router, taken from a Provider fixed at
 * construction, into its mainRouter field; Dagger calls injectMembers, while injectMainRouter
 * takes a Router directly.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CloudAgreementFragment_MembersInjector implements MembersInjector<CloudAgreementFragment> {
  private final Provider<Router> mainRouterProvider;

  public CloudAgreementFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<CloudAgreementFragment> create(Provider<Router> mainRouterProvider) {
    return new CloudAgreementFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(CloudAgreementFragment instance) {
    // A fresh get() on each injection; sharing across fragments depends on how the provider is
    // bound.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(CloudAgreementFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
