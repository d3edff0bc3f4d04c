/*
 * Dagger members injector for LoanPaidPresenter. It sets the shared-preference value through
 * BasePresenter_MembersInjector and puts a Router in mainRouter. Both providers are stored at
 * construction and read only when injectMembers runs.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class LoanPaidPresenter_MembersInjector implements MembersInjector<LoanPaidPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Router> mainRouterProvider;

  public LoanPaidPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<LoanPaidPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider) {
    return new LoanPaidPresenter_MembersInjector(sharedPreferenceProvider, mainRouterProvider);
  }

  @Override
  public void injectMembers(LoanPaidPresenter instance) {
    // Sets the base presenter value first, then the router; if the first get() throws, mainRouter
    // stays unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * This is a direct field write, so mainRouter must be visible from this package; the setter can
   * also be called alone with any Router.
   */
  public static void injectMainRouter(LoanPaidPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
