/*
 * Dagger members injector for NewLoanTabPresenter that keeps five providers and fetches each once
 * in injectMembers. The shared-preference value goes to BasePresenter_MembersInjector; the rest go
 * to loanInteractor, mainInteractor, loanManager and serviceMapper through static setters. No
 * Application provider is among them, so this injector sets no app field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;

public final class NewLoanTabPresenter_MembersInjector implements MembersInjector<NewLoanTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<LoanManager> loanManagerProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  /**
   * The parameter order is sharedPreference, loanInteractor, mainInteractor, loanManager,
   * serviceMapper, and create passes them through in that same order.
   */
  public NewLoanTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.loanManagerProvider = loanManagerProvider;
    this.serviceMapperProvider = serviceMapperProvider;
  }

  /**
   * Static factory that returns a new injector around the same five providers.
   */
  public static MembersInjector<NewLoanTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    return new NewLoanTabPresenter_MembersInjector(
        sharedPreferenceProvider,
        loanInteractorProvider,
        mainInteractorProvider,
        loanManagerProvider,
        serviceMapperProvider);
  }

  @Override
  public void injectMembers(NewLoanTabPresenter instance) {
    // Fields are filled in constructor order. If a get() throws, the fields set before it keep
    // their values and the rest stay unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectLoanManager(instance, loanManagerProvider.get());
    injectServiceMapper(instance, serviceMapperProvider.get());
  }

  /**
   * Each setter writes one field directly, so every target field needs package or wider visibility
   * in NewLoanTabPresenter.
   */
  public static void injectLoanInteractor(
      NewLoanTabPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectMainInteractor(
      NewLoanTabPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  /**
   * Assigns the LoanManager value; injectMembers calls this after mainInteractor.
   */
  public static void injectLoanManager(NewLoanTabPresenter instance, LoanManager loanManager) {
    instance.loanManager = loanManager;
  }

  /**
   * Can be used alone to set just serviceMapper.
   */
  public static void injectServiceMapper(
      NewLoanTabPresenter instance, ServiceMapper serviceMapper) {
    instance.serviceMapper = serviceMapper;
  }
}
