/*
 * Equips an action-loan presenter with a shared-preference interactor and a loan manager, each
 * pulled from its own provider whenever injectMembers runs. The interactor goes through the base
 * presenter's injector, while injectServiceManager writes the manager into the presenter's own
 * field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class ActionLoanPresenter_MembersInjector implements MembersInjector<ActionLoanPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * Holds LoanManager values even though the name says service manager; they go to the
   * serviceManager field.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  public ActionLoanPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ActionLoanPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ActionLoanPresenter_MembersInjector(sharedPreferenceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ActionLoanPresenter instance) {
    // Base-class field first, then the presenter's own field.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(ActionLoanPresenter instance, LoanManager serviceManager) {
    // No null check; serviceManager must not be private.
    instance.serviceManager = serviceManager;
  }
}
