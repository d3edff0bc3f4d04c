/*
 * Dagger members injector for PaymentLoanPresenter that holds six providers. injectMembers reads
 * each once and hands the shared-preference value to BasePresenter_MembersInjector. It then
 * assigns app, mainRouter, interactor, loanInteractor and serviceManager through the static
 * setters here. The presenter therefore gets a Router, a CardsInteractor and a LoanInteractor.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class PaymentLoanPresenter_MembersInjector implements MembersInjector<PaymentLoanPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<Router> mainRouterProvider;

  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public PaymentLoanPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Static factory whose parameters match the constructor in type and order.
   */
  public static MembersInjector<PaymentLoanPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<Router> mainRouterProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new PaymentLoanPresenter_MembersInjector(
        sharedPreferenceProvider,
        appProvider,
        mainRouterProvider,
        interactorProvider,
        loanInteractorProvider,
        serviceManagerProvider);
  }

  @Override
  public void injectMembers(PaymentLoanPresenter instance) {
    // The order is base value, app, mainRouter, interactor, loanInteractor, serviceManager. A
    // throwing get() stops the sequence, and earlier assignments are kept.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  /**
   * Each setter assigns one field directly and can be called alone to replace just that
   * dependency.
   */
  public static void injectApp(PaymentLoanPresenter instance, Application app) {
    instance.app = app;
  }

  /**
   * Writes mainRouter directly; call it alone to give the presenter a different Router.
   */
  public static void injectMainRouter(PaymentLoanPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  /**
   * The field named interactor holds the CardsInteractor, not the LoanInteractor, which goes to
   * loanInteractor below.
   */
  public static void injectInteractor(PaymentLoanPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(
      PaymentLoanPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * serviceManager receives the LoanManager value.
   */
  public static void injectServiceManager(
      PaymentLoanPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
