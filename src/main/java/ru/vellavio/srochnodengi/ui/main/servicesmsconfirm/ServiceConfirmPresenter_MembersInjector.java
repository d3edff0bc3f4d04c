/*
 * Fills the dependencies of a ServiceConfirmPresenter: the Application, the loan interactor, a
 * LoanManager and the shared-preference interactor. The shared-preference interactor is written
 * twice, once through BasePresenter_MembersInjector and once into the presenter's
 * interactorSharedPreference. injectMembers reads each provider and hands the value to the
 * matching static helper, and the four helpers can also be used on their own.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class ServiceConfirmPresenter_MembersInjector implements MembersInjector<ServiceConfirmPresenter> {
  /**
   * One binding serves both shared-preference members, as the joined name shows.
   */
  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Stores the four providers without querying them, so a failing binding shows up only in
   * injectMembers.
   */
  public ServiceConfirmPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider = interactorSharedPreferenceAndSharedPreferenceProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ServiceConfirmPresenter> create(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ServiceConfirmPresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider,
        appProvider,
        loanInteractorProvider,
        serviceManagerProvider);
  }

  @Override
  public void injectMembers(ServiceConfirmPresenter instance) {
    // The base member is set before the Application, and the second shared-preference write comes
    // after it. Each step is a plain field write, so the order only decides which provider is
    // asked first.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    // A second get() on the same provider, so interactorSharedPreference and the base member hold
    // one object only when the provider hands out a shared instance.
    injectInteractorSharedPreference(instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectApp(ServiceConfirmPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectInteractorSharedPreference(
      ServiceConfirmPresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }

  public static void injectLoanInteractor(
      ServiceConfirmPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * The LoanManager goes into serviceManager, the name the presenter declares.
   */
  public static void injectServiceManager(
      ServiceConfirmPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
