/*
 * Dagger members injector that sets LoanInfoFragment.mainRouter from a Router provider. The
 * provider is read once per injectMembers call. The static injectMainRouter assigns the field
 * directly, so mainRouter must not be private in LoanInfoFragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LoanInfoFragment_MembersInjector implements MembersInjector<LoanInfoFragment> {
  private final Provider<Router> mainRouterProvider;

  public LoanInfoFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<LoanInfoFragment> create(Provider<Router> mainRouterProvider) {
    return new LoanInfoFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(LoanInfoFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(LoanInfoFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
