/*
 * Injects a ChooseCardPresenter with six dependencies: a shared-preference interactor, the
 * Application, a cards interactor, a loan manager and a service mapper. A single LoanInteractor
 * provider fills two separate fields. injectMembers sets the base presenter's field first through
 * BasePresenter_MembersInjector, then each field declared on this presenter, one get per
 * assignment. Since the loan-interactor provider is asked twice, the two fields hold the same
 * object only if that provider returns the same instance on repeated calls.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;

public final class ChooseCardPresenter_MembersInjector implements MembersInjector<ChooseCardPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * The Application comes from its own provider and is stored in the presenter's app field.
   */
  private final Provider<Application> appProvider;

  private final Provider<CardsInteractor> interactorProvider;

  /**
   * This one provider feeds both interactorLoan and loanInteractor, because both fields have the
   * type LoanInteractor.
   */
  private final Provider<LoanInteractor> interactorLoanAndLoanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  public ChooseCardPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> interactorLoanAndLoanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
    this.interactorLoanAndLoanInteractorProvider = interactorLoanAndLoanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceMapperProvider = serviceMapperProvider;
  }

  public static MembersInjector<ChooseCardPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<CardsInteractor> interactorProvider,
      Provider<LoanInteractor> interactorLoanAndLoanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider) {
    return new ChooseCardPresenter_MembersInjector(
        sharedPreferenceProvider,
        appProvider,
        interactorProvider,
        interactorLoanAndLoanInteractorProvider,
        serviceManagerProvider,
        serviceMapperProvider);
  }

  @Override
  public void injectMembers(ChooseCardPresenter instance) {
    // Assignment order is base field, app, cards interactor, interactorLoan, loan manager,
    // loanInteractor, mapper. A get that throws leaves every later field unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // First of the two reads from the shared loan-interactor provider; the second feeds
    // loanInteractor below.
    injectInteractorLoan(instance, interactorLoanAndLoanInteractorProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    // Second get on the same provider. Whether this is the same instance as interactorLoan depends
    // on what that provider returns on repeated calls.
    injectLoanInteractor(instance, interactorLoanAndLoanInteractorProvider.get());
    injectServiceMapper(instance, serviceMapperProvider.get());
  }

  public static void injectApp(ChooseCardPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectInteractor(ChooseCardPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * This method and injectLoanInteractor write different fields from values of the same type, so
   * callers using them directly must set both.
   */
  public static void injectInteractorLoan(
      ChooseCardPresenter instance, LoanInteractor interactorLoan) {
    instance.interactorLoan = interactorLoan;
  }

  public static void injectServiceManager(
      ChooseCardPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectLoanInteractor(
      ChooseCardPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * The ServiceMapper is read from its provider last, once per injection.
   */
  public static void injectServiceMapper(
      ChooseCardPresenter instance, ServiceMapper serviceMapper) {
    instance.serviceMapper = serviceMapper;
  }
}
