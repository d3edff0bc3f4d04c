/*
 * Dagger members injector for SuccessLoanFragment that stores Router and LoanManager providers. In
 * injectMembers it sets mainRouter first and then serviceManager, with one get() call each. The
 * static setters assign the fields directly and can be used separately.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class SuccessLoanFragment_MembersInjector implements MembersInjector<SuccessLoanFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  public SuccessLoanFragment_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<SuccessLoanFragment> create(
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new SuccessLoanFragment_MembersInjector(mainRouterProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(SuccessLoanFragment instance) {
    // get() runs on every injection, so an instance injected twice gets whatever the providers
    // return at that moment, new or shared depending on scope.
    injectMainRouter(instance, mainRouterProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectMainRouter(SuccessLoanFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectServiceManager(
      SuccessLoanFragment instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
