/*
 * Wires a LoanConfirmPresenter with a SharedPreferenceInteractor, the Android Application, a
 * LoanInteractor, a LoanManager and a ResultManager, each behind its own Provider kept from
 * construction. injectMembers runs the base-presenter step, then writes one value from each
 * provider straight into the presenter's fields. The shared-preference provider is drawn from
 * twice. The static inject methods each set a single field from a value already in hand.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.common.managers.ResultManager;

public final class LoanConfirmPresenter_MembersInjector implements MembersInjector<LoanConfirmPresenter> {
  /**
   * Feeds both the base-presenter shared preference and the presenter's interactor field, which is
   * typed SharedPreferenceInteractor rather than LoanInteractor.
   */
  private final Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> loanManagerProvider;

  private final Provider<ResultManager> resultManagerProvider;

  public LoanConfirmPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider, 
      Provider<Application> appProvider, 
      Provider<LoanInteractor> loanInteractorProvider, 
      Provider<LoanManager> loanManagerProvider, 
      Provider<ResultManager> resultManagerProvider) {
    this.interactorAndSharedPreferenceProvider = interactorAndSharedPreferenceProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.loanManagerProvider = loanManagerProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  /**
   * Passes the five providers in constructor order. Each has a different type argument, so
   * swapping two of them fails to compile.
   */
  public static MembersInjector<LoanConfirmPresenter> create(
      Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider, 
      Provider<Application> appProvider, 
      Provider<LoanInteractor> loanInteractorProvider, 
      Provider<LoanManager> loanManagerProvider, 
      Provider<ResultManager> resultManagerProvider) {
    return new LoanConfirmPresenter_MembersInjector(
        interactorAndSharedPreferenceProvider,
        appProvider,
        loanInteractorProvider,
        loanManagerProvider,
        resultManagerProvider);
  }

  @Override
  public void injectMembers(LoanConfirmPresenter instance) {
    // Runs before any subclass field is assigned. The two get() calls on this provider give the
    // base field and interactor the same object only if the provider returns the same one each
    // time.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorAndSharedPreferenceProvider.get());
    instance.interactor = interactorAndSharedPreferenceProvider.get();
    // Each get() result is stored as returned, with no null check.
    instance.app = appProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    instance.loanManager = loanManagerProvider.get();
    instance.resultManager = resultManagerProvider.get();
  }

  /**
   * These static setters mirror the assignments in injectMembers one field at a time. None of them
   * touches the base-presenter shared preference.
   */
  public static void injectInteractor(
      LoanConfirmPresenter instance,
      SharedPreferenceInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectApp(LoanConfirmPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectLoanInteractor(
      LoanConfirmPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectLoanManager(
      LoanConfirmPresenter instance, LoanManager loanManager) {
    instance.loanManager = loanManager;
  }

  public static void injectResultManager(
      LoanConfirmPresenter instance, ResultManager resultManager) {
    instance.resultManager = resultManager;
  }
}
