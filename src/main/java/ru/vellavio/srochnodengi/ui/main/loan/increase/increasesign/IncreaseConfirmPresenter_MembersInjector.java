/*
 * Sets the dependency fields of an IncreaseConfirmPresenter under dagger's MembersInjector
 * contract, and is the widest of these presenter injectors, with seven providers. The providers
 * are captured at construction and read only inside injectMembers, once each per call. The shared
 * preference value goes to BasePresenter_MembersInjector first, then app, mainRouter, interactor,
 * loanInteractor, loanManager and resultManager are assigned in that order. Unlike the choice and
 * loan presenters, this one also receives the Application and a Router directly. Each static
 * inject method writes exactly one of these six fields from a caller-supplied value.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.common.managers.ResultManager;
import ru.terrakok.cicerone.Router;

public final class IncreaseConfirmPresenter_MembersInjector implements MembersInjector<IncreaseConfirmPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * Supplies the android Application object for the presenter's app field.
   */
  private final Provider<Application> appProvider;

  /**
   * Router for the presenter's own mainRouter field, independent of the Router that the confirm
   * fragment's injector assigns to the fragment.
   */
  private final Provider<Router> mainRouterProvider;

  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> loanManagerProvider;

  private final Provider<ResultManager> resultManagerProvider;

  /**
   * Only stores the seven providers; the parameter order here matches create and the field order
   * below.
   */
  public IncreaseConfirmPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ResultManager> resultManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.loanManagerProvider = loanManagerProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  public static MembersInjector<IncreaseConfirmPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ResultManager> resultManagerProvider) {
      return new IncreaseConfirmPresenter_MembersInjector(sharedPreferenceProvider, appProvider, mainRouterProvider, interactorProvider, loanInteractorProvider, loanManagerProvider, resultManagerProvider);
  }

  @Override
  public void injectMembers(IncreaseConfirmPresenter instance) {
    // The shared preference value is set through the base presenter's injector; this class
    // declares no static setter for it.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    // Each get() may hand back a new or a shared instance depending on how that type is bound, so
    // repeated injections are not guaranteed to reuse the same objects.
    instance.app = appProvider.get();
    instance.mainRouter = mainRouterProvider.get();
    instance.interactor = interactorProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.loanManager = loanManagerProvider.get();
    instance.resultManager = resultManagerProvider.get();
  }

  /**
   * Writes only app; the other fields keep whatever they held before, so a caller using these
   * setters must call each one it needs.
   */
  public static void injectApp(IncreaseConfirmPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectMainRouter(IncreaseConfirmPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectInteractor(IncreaseConfirmPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(IncreaseConfirmPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectLoanManager(IncreaseConfirmPresenter instance, LoanManager loanManager) {
    instance.loanManager = loanManager;
  }

  /**
   * Like the other static setters, it assigns the given value directly without a provider lookup.
   */
  public static void injectResultManager(IncreaseConfirmPresenter instance, ResultManager resultManager) {
    instance.resultManager = resultManager;
  }

}
