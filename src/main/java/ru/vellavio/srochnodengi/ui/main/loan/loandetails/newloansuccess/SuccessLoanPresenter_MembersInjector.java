/*
 * Dagger members injector for SuccessLoanPresenter that stores four providers on construction and
 * reads them only in injectMembers. The shared-preference value is handed to
 * BasePresenter_MembersInjector, and then app, interactorLoan and serviceManager are assigned
 * through this class's static setters.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class SuccessLoanPresenter_MembersInjector implements MembersInjector<SuccessLoanPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> interactorLoanProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Only stores the providers; no dependency object is created here.
   */
  public SuccessLoanPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> interactorLoanProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.interactorLoanProvider = interactorLoanProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<SuccessLoanPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> interactorLoanProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new SuccessLoanPresenter_MembersInjector(
        sharedPreferenceProvider, appProvider, interactorLoanProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(SuccessLoanPresenter instance) {
    // Values are fetched and assigned in a fixed order, base presenter first. Each get() may hand
    // back a new object unless its binding is scoped.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectInteractorLoan(instance, interactorLoanProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  /**
   * Sets the Application field; injectMembers calls this with appProvider's value.
   */
  public static void injectApp(SuccessLoanPresenter instance, Application app) {
    instance.app = app;
  }

  /**
   * Writes the LoanInteractor into a field named interactorLoan, so renaming that field must be
   * mirrored here.
   */
  public static void injectInteractorLoan(
      SuccessLoanPresenter instance, LoanInteractor interactorLoan) {
    instance.interactorLoan = interactorLoan;
  }

  /**
   * Assigns the LoanManager value to serviceManager.
   */
  public static void injectServiceManager(
      SuccessLoanPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
