/*
 * Fills BonusesTabPresenter's injected fields from four Dagger providers: the inherited
 * BasePresenter field through BasePresenter_MembersInjector, then the presenter's interactor,
 * loanInteractor and mainInteractor. The providers are kept until injectMembers asks each for one
 * value.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class BonusesTabPresenter_MembersInjector implements MembersInjector<BonusesTabPresenter> {
  /**
   * Feeds only the base-class field; the presenter's own fields get nothing from it here.
   */
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * Supplies the DocsInteractor stored in the field named interactor.
   */
  private final Provider<DocsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public BonusesTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<BonusesTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new BonusesTabPresenter_MembersInjector(
        sharedPreferenceProvider,
        interactorProvider,
        loanInteractorProvider,
        mainInteractorProvider);
  }

  /**
   * The base-class field is set before the subclass's own fields; each provider is asked once per
   * call.
   */
  @Override
  public void injectMembers(BonusesTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
  }

  /**
   * These setters write one field each and work without an injector instance.
   */
  public static void injectInteractor(BonusesTabPresenter instance, DocsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(
      BonusesTabPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectMainInteractor(
      BonusesTabPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }
}
