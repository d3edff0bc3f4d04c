/*
 * Dagger members injector for SelectCardPresenter: the constructor only stores six providers, and
 * injectMembers pulls one value from each and writes it into the presenter. The shared-preference
 * value goes through BasePresenter_MembersInjector, and the other five go through static setters
 * here that assign the fields directly. Nothing is resolved until injectMembers runs, so an
 * exception from a provider surfaces there, not when the injector is built.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;

public final class SelectCardPresenter_MembersInjector implements MembersInjector<SelectCardPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<ServiceMapper> serviceMapperProvider;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  public SelectCardPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceMapperProvider = serviceMapperProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
  }

  public static MembersInjector<SelectCardPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<ServiceMapper> serviceMapperProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    // Wraps the providers in a new injector, so every call returns a distinct object.
    return new SelectCardPresenter_MembersInjector(
        sharedPreferenceProvider,
        appProvider,
        loanInteractorProvider,
        serviceManagerProvider,
        serviceMapperProvider,
        cardsInteractorProvider);
  }

  @Override
  public void injectMembers(SelectCardPresenter instance) {
    // The base-class value is set first, then app, loanInteractor, serviceManager, serviceMapper
    // and cardsInteractor. Each get() may return a new instance unless its binding is scoped.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    // The serviceManager field receives the LoanManager provider's value.
    injectServiceManager(instance, serviceManagerProvider.get());
    injectServiceMapper(instance, serviceMapperProvider.get());
    injectCardsInteractor(instance, cardsInteractorProvider.get());
  }

  /**
   * This is a direct field assignment, so each target field must be visible to this class, which
   * shares the presenter's package; a private field would not compile.
   */
  public static void injectApp(SelectCardPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectLoanInteractor(
      SelectCardPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectServiceManager(
      SelectCardPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectServiceMapper(
      SelectCardPresenter instance, ServiceMapper serviceMapper) {
    instance.serviceMapper = serviceMapper;
  }

  /**
   * Can be called alone to set just cardsInteractor without touching the other fields.
   */
  public static void injectCardsInteractor(
      SelectCardPresenter instance, CardsInteractor cardsInteractor) {
    instance.cardsInteractor = cardsInteractor;
  }
}
