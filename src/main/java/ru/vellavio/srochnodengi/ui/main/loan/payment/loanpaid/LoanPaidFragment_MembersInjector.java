/*
 * Dagger members injector that fills LoanPaidFragment.mainRouter. Each injectMembers call takes a
 * value from the Router provider, so a scoped binding shares one Router while an unscoped one
 * gives a new Router per injection.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoanPaidFragment_MembersInjector implements MembersInjector<LoanPaidFragment> {
  private final Provider<Router> mainRouterProvider;

  public LoanPaidFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<LoanPaidFragment> create(Provider<Router> mainRouterProvider) {
    return new LoanPaidFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(LoanPaidFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(LoanPaidFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
