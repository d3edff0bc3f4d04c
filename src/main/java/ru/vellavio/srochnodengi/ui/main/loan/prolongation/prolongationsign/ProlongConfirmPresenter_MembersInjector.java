/*
 * Gives a ProlongConfirmPresenter its SharedPreferenceInteractor, Application, LoanInteractor,
 * Router and LoanManager, each read from a Provider stored at construction. create just forwards
 * the five providers to the constructor in the same order. injectMembers fills the base-class
 * field through BasePresenter_MembersInjector and then the presenter's own four fields, asking
 * each provider once per call. The static inject methods each assign one field from a supplied
 * value and leave the rest alone, so a caller using them must set every field it needs.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class ProlongConfirmPresenter_MembersInjector implements MembersInjector<ProlongConfirmPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Parameter order matches create, and since each provider has its own type argument, a swapped
   * pair is rejected at compile time.
   */
  public ProlongConfirmPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ProlongConfirmPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ProlongConfirmPresenter_MembersInjector(
        sharedPreferenceProvider,
        appProvider,
        loanInteractorProvider,
        mainRouterProvider,
        serviceManagerProvider);
  }

  @Override
  public void injectMembers(ProlongConfirmPresenter instance) {
    // The shared preference is set before the own fields, just as a base class precedes its
    // subclass; a null from any provider is stored unchanged.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.app = appProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.mainRouter = mainRouterProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
  }

  /**
   * Sets only app, and the presenter's other fields keep whatever they held before.
   */
  public static void injectApp(
      ProlongConfirmPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectLoanInteractor(
      ProlongConfirmPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectMainRouter(
      ProlongConfirmPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectServiceManager(
      ProlongConfirmPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
