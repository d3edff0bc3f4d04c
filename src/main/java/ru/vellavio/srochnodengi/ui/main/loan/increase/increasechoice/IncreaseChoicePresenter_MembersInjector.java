/*
 * Sets the dependency fields of an IncreaseChoicePresenter through dagger's MembersInjector
 * contract. The four providers are fixed at construction, and nothing is requested from them until
 * injectMembers runs. injectMembers then calls get() once on each: first the shared preference
 * value, handed to BasePresenter_MembersInjector, then loanInteractor, serviceManager and
 * serviceMapper in that order. The static inject methods each write one field from a value the
 * caller already holds, without touching any provider.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;

public final class IncreaseChoicePresenter_MembersInjector implements MembersInjector<IncreaseChoicePresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  /**
   * Supplies a LoanManager, although the presenter field it fills is named serviceManager.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  /**
   * Only stores the providers, so building this injector resolves no bindings; a null provider
   * would fail only later, at injectMembers.
   */
  public IncreaseChoicePresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceMapperProvider = serviceMapperProvider;
  }

  public static MembersInjector<IncreaseChoicePresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
      return new IncreaseChoicePresenter_MembersInjector(sharedPreferenceProvider, loanInteractorProvider, serviceManagerProvider, serviceMapperProvider);
  }

  @Override
  public void injectMembers(IncreaseChoicePresenter instance) {
    // The shared preference value is written by BasePresenter_MembersInjector rather than by a
    // field assignment here, and this class has no static setter of its own for it.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    // These three fields are assigned directly rather than through the static inject methods
    // below; both paths produce the same result.
    instance.loanInteractor = loanInteractorProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.serviceMapper = serviceMapperProvider.get();
  }

  public static void injectLoanInteractor(IncreaseChoicePresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectServiceManager(IncreaseChoicePresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectServiceMapper(IncreaseChoicePresenter instance, ServiceMapper serviceMapper) {
    instance.serviceMapper = serviceMapper;
  }

}
