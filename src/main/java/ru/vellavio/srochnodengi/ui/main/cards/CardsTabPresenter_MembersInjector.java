/*
 * Supplies a CardsTabPresenter with three dependencies from three Providers held since
 * construction. injectMembers first passes the shared-preference interactor to the base
 * presenter's injector, then sets the card interactor and loan interactor fields declared on this
 * presenter. Each injectMembers call asks every provider once, so injecting again may replace the
 * fields with different objects, depending on how the providers are bound.
 */
package ru.vellavio.srochnodengi.ui.main.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class CardsTabPresenter_MembersInjector implements MembersInjector<CardsTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<CardsInteractor> cardInteractorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  public CardsTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> cardInteractorProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
  }

  public static MembersInjector<CardsTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<CardsInteractor> cardInteractorProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    return new CardsTabPresenter_MembersInjector(
        sharedPreferenceProvider, cardInteractorProvider, loanInteractorProvider);
  }

  @Override
  public void injectMembers(CardsTabPresenter instance) {
    // Base-class state is set before the subclass fields. Every presenter injector here uses this
    // superclass-first order.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectCardInteractor(instance, cardInteractorProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
  }

  /**
   * cardInteractor and loanInteractor are assigned directly, so both must stay non-private and
   * visible in this package.
   */
  public static void injectCardInteractor(
      CardsTabPresenter instance, CardsInteractor cardInteractor) {
    instance.cardInteractor = cardInteractor;
  }

  public static void injectLoanInteractor(
      CardsTabPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }
}
