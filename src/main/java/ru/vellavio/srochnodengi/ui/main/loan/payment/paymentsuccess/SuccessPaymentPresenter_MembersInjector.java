/*
 * Fills the dependencies of a SuccessPaymentPresenter after the presenter exists. injectMembers
 * asks each of the four stored providers for a value and writes it into the presenter. The
 * shared-preference value goes through BasePresenter_MembersInjector. The router, loan interactor
 * and cards interactor go through the static helpers below, which can also be called on their own
 * to set a single field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class SuccessPaymentPresenter_MembersInjector implements MembersInjector<SuccessPaymentPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so a binding that fails shows up when
   * injectMembers runs, not when this injector is built.
   */
  public SuccessPaymentPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
  }

  public static MembersInjector<SuccessPaymentPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    return new SuccessPaymentPresenter_MembersInjector(
        sharedPreferenceProvider,
        mainRouterProvider,
        loanInteractorProvider,
        cardsInteractorProvider);
  }

  @Override
  public void injectMembers(SuccessPaymentPresenter instance) {
    // Each get() is a separate request to its provider, so whether two presenters share one router
    // or interactor depends on how each provider is bound, not on this class.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectCardsInteractor(instance, cardsInteractorProvider.get());
  }

  /**
   * A plain field write with no null check: whatever the provider returned is stored, and the
   * field must be visible from this package for the assignment to compile.
   */
  public static void injectMainRouter(SuccessPaymentPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectLoanInteractor(
      SuccessPaymentPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectCardsInteractor(
      SuccessPaymentPresenter instance, CardsInteractor cardsInteractor) {
    instance.cardsInteractor = cardsInteractor;
  }
}
