/*
 * Injects a DocsTabPresenter with a shared-preference interactor, a docs interactor and a loan
 * interactor. injectMembers sets the base presenter's field through BasePresenter_MembersInjector,
 * then the two fields declared on this presenter. Each provider's get runs once per injection, in
 * that order.
 */
package ru.vellavio.srochnodengi.ui.main.docs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class DocsTabPresenter_MembersInjector implements MembersInjector<DocsTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * The presenter's field named interactor holds the DocsInteractor, while the LoanInteractor goes
   * to loanInteractor.
   */
  private final Provider<DocsInteractor> interactorProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  public DocsTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
    this.loanInteractorProvider = loanInteractorProvider;
  }

  public static MembersInjector<DocsTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    return new DocsTabPresenter_MembersInjector(
        sharedPreferenceProvider, interactorProvider, loanInteractorProvider);
  }

  @Override
  public void injectMembers(DocsTabPresenter instance) {
    // The superclass field is assigned first. If any get throws, the fields after it are left
    // unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
  }

  public static void injectInteractor(DocsTabPresenter instance, DocsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectLoanInteractor(
      DocsTabPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }
}
