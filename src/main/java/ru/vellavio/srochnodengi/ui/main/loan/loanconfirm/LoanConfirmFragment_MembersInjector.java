/*
 * Gives a LoanConfirmFragment its mainRouter from a Router Provider kept since construction;
 * injectMembers reads the provider, and injectMainRouter assigns a Router the caller already
 * holds.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoanConfirmFragment_MembersInjector implements MembersInjector<LoanConfirmFragment> {
  private final Provider<Router> mainRouterProvider;

  public LoanConfirmFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<LoanConfirmFragment> create(Provider<Router> mainRouterProvider) {
    return new LoanConfirmFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(LoanConfirmFragment instance) {
    // get() is called on each injection, so whether Routers are shared depends on the provider's
    // binding.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(LoanConfirmFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
