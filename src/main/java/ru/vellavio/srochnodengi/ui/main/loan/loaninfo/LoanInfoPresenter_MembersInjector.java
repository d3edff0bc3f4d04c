/*
 * Dagger members injector for LoanInfoPresenter, holding four providers that injectMembers reads
 * once each. The shared-preference value is passed to BasePresenter_MembersInjector, while app,
 * loanInteractor and cardsInteractor are written by the static setters here.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class LoanInfoPresenter_MembersInjector implements MembersInjector<LoanInfoPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependencies.
   */
  public LoanInfoPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
  }

  public static MembersInjector<LoanInfoPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    // Returns a new injector on each call; an injector holds no state beyond its providers.
    return new LoanInfoPresenter_MembersInjector(
        sharedPreferenceProvider, appProvider, loanInteractorProvider, cardsInteractorProvider);
  }

  @Override
  public void injectMembers(LoanInfoPresenter instance) {
    // Sets the base presenter value first, then app, loanInteractor and cardsInteractor. If any
    // get() throws, the earlier fields stay set and the later ones are left untouched.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectCardsInteractor(instance, cardsInteractorProvider.get());
  }

  /**
   * This is a direct assignment, so the field must be reachable from this package.
   */
  public static void injectApp(LoanInfoPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectLoanInteractor(
      LoanInfoPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * Can be called alone to replace only cardsInteractor on an existing presenter.
   */
  public static void injectCardsInteractor(
      LoanInfoPresenter instance, CardsInteractor cardsInteractor) {
    instance.cardsInteractor = cardsInteractor;
  }
}
