/*
 * Fills the two injected fields of a ServiceOptionsPresenter from Providers held since
 * construction. injectMembers first hands the shared-preference interactor to
 * BasePresenter_MembersInjector for the base-class field. It then stores a LoanManager in the
 * presenter's serviceManager field. The static injectServiceManager does only that second step,
 * with a value the caller gives.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class ServiceOptionsPresenter_MembersInjector implements MembersInjector<ServiceOptionsPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * Its values are LoanManager instances, which are stored in the presenter's serviceManager
   * field.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  public ServiceOptionsPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ServiceOptionsPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ServiceOptionsPresenter_MembersInjector(sharedPreferenceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsPresenter instance) {
    // Each call asks both providers again, so injecting twice replaces both fields with whatever
    // the providers return at that time.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectServiceManager(ServiceOptionsPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
