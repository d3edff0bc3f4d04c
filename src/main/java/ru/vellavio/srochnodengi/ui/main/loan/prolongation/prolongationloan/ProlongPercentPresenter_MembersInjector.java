/*
 * Sets five dependencies on a ProlongPercentPresenter: a SharedPreferenceInteractor, a
 * CardsInteractor, a LoanInteractor, a LoanManager and a Router, each drawn from its own Provider
 * kept in a final field. The constructor or create stores the providers, and injectMembers then
 * pulls one value from each and writes it into the presenter. The shared-preference value goes
 * through BasePresenter_MembersInjector, while the other four are assigned straight to the
 * presenter's fields. The static inject methods set a single field from a value the caller already
 * has, without touching any provider.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class ProlongPercentPresenter_MembersInjector implements MembersInjector<ProlongPercentPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<Router> mainRouterProvider;

  /**
   * Each provider parameter has a distinct type argument, so passing them in the wrong order fails
   * to compile.
   */
  public ProlongPercentPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<Router> mainRouterProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProlongPercentPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<Router> mainRouterProvider) {
    return new ProlongPercentPresenter_MembersInjector(
        sharedPreferenceProvider,
        interactorProvider,
        loanInteractorProvider,
        serviceManagerProvider,
        mainRouterProvider);
  }

  @Override
  public void injectMembers(ProlongPercentPresenter instance) {
    // The base presenter's field is filled first, then the four own fields in declaration order;
    // each get runs once per call, so one injection makes five provider calls.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    // No null check is made, so whatever a provider returns is stored unchanged.
    instance.interactor = interactorProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectInteractor(
      ProlongPercentPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(
      ProlongPercentPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectServiceManager(
      ProlongPercentPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectMainRouter(
      ProlongPercentPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
