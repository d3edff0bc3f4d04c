/*
 * Writes a Router into an AgreementFragment's mainRouter field; injectMembers pulls it from the
 * Provider given at construction, and injectMainRouter accepts one directly.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AgreementFragment_MembersInjector implements MembersInjector<AgreementFragment> {
  private final Provider<Router> mainRouterProvider;

  public AgreementFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<AgreementFragment> create(Provider<Router> mainRouterProvider) {
    return new AgreementFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(AgreementFragment instance) {
    // Reads the provider anew on every injection, so Router sharing follows the provider's
    // binding.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(AgreementFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
