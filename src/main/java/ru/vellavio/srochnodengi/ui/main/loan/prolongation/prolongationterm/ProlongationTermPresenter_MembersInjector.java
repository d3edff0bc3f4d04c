/*
 * Wires six dependencies into a ProlongationTermPresenter: a SharedPreferenceInteractor, an
 * Application, a Router, a LoanInteractor, a LoanManager and a ServiceMapper. The constructor, or
 * create which forwards its arguments in the same order, keeps one Provider per dependency in a
 * final field. injectMembers reads each provider once and assigns the results, starting with the
 * base-class shared preference through BasePresenter_MembersInjector and then the five own fields.
 * The static inject methods let a caller set any single own field from a supplied value, with no
 * provider involved and the other fields untouched.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;
import ru.terrakok.cicerone.Router;

public final class ProlongationTermPresenter_MembersInjector implements MembersInjector<ProlongationTermPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  /**
   * All six type arguments differ, so any mix-up in argument order between create and this
   * constructor is caught at compile time.
   */
  public ProlongationTermPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceMapperProvider = serviceMapperProvider;
  }

  public static MembersInjector<ProlongationTermPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    return new ProlongationTermPresenter_MembersInjector(
        sharedPreferenceProvider,
        appProvider,
        mainRouterProvider,
        loanInteractorProvider,
        serviceManagerProvider,
        serviceMapperProvider);
  }

  @Override
  public void injectMembers(ProlongationTermPresenter instance) {
    // One call makes six provider requests, one per field, in this fixed order; nothing here
    // checks the results, so a null is written into the field unchanged.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.app = appProvider.get();
    instance.mainRouter = mainRouterProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.serviceMapper = serviceMapperProvider.get();
  }

  public static void injectApp(
      ProlongationTermPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectMainRouter(
      ProlongationTermPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectLoanInteractor(
      ProlongationTermPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectServiceManager(
      ProlongationTermPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  /**
   * Like the other setters, this changes only serviceMapper and can be called after injectMembers
   * to replace the value it stored.
   */
  public static void injectServiceMapper(
      ProlongationTermPresenter instance, ServiceMapper serviceMapper) {
    instance.serviceMapper = serviceMapper;
  }
}
