/*
 * Sets the dependency fields of an IncreaseLoanPresenter under dagger's MembersInjector contract.
 * Four providers are kept from construction. Each injectMembers call asks every provider once:
 * first the shared preference value, which goes through BasePresenter_MembersInjector, then
 * interactor, loanInteractor and serviceManager in that order. The static inject methods let a
 * caller set any one of the presenter's own fields from an object it already has.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class IncreaseLoanPresenter_MembersInjector implements MembersInjector<IncreaseLoanPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * Feeds the presenter's interactor field, which holds a CardsInteractor.
   */
  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  /**
   * Provides a LoanManager for the field named serviceManager.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Stores the providers only; no get() happens until injectMembers, so the bindings are resolved
   * at each injection rather than once here.
   */
  public IncreaseLoanPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<IncreaseLoanPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
      return new IncreaseLoanPresenter_MembersInjector(sharedPreferenceProvider, interactorProvider, loanInteractorProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(IncreaseLoanPresenter instance) {
    // The shared preference part is delegated to the base presenter's injector; only the other
    // three fields are written in this class.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.interactor = interactorProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectInteractor(IncreaseLoanPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(IncreaseLoanPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectServiceManager(IncreaseLoanPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

}
