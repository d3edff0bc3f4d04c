/*
 * Injects an AdditionalTermsPresenter with five dependencies: a shared-preference interactor, a
 * loan interactor, a docs interactor, a loan manager and a result manager. The first belongs to
 * the base presenter and is set through BasePresenter_MembersInjector. The other four go through
 * this class's static inject methods. The constructor only stores the providers; injectMembers
 * calls get on each one once, in declaration order, and assigns the result straight to the field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.common.managers.ResultManager;

public final class AdditionalTermsPresenter_MembersInjector implements MembersInjector<AdditionalTermsPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  /**
   * Both manager providers are kept separate from the interactor providers, and each feeds exactly
   * one field of the presenter.
   */
  private final Provider<LoanManager> loanManagerProvider;

  private final Provider<ResultManager> resultManagerProvider;

  public AdditionalTermsPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ResultManager> resultManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.docsInteractorProvider = docsInteractorProvider;
    this.loanManagerProvider = loanManagerProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  public static MembersInjector<AdditionalTermsPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<LoanManager> loanManagerProvider,
      Provider<ResultManager> resultManagerProvider) {
    return new AdditionalTermsPresenter_MembersInjector(
        sharedPreferenceProvider,
        loanInteractorProvider,
        docsInteractorProvider,
        loanManagerProvider,
        resultManagerProvider);
  }

  @Override
  public void injectMembers(AdditionalTermsPresenter instance) {
    // Order is base field, loan interactor, docs interactor, loan manager, result manager. If any
    // get throws, everything after it stays unset, so a presenter that fails injection can hold
    // some fields and not others.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectDocsInteractor(instance, docsInteractorProvider.get());
    injectLoanManager(instance, loanManagerProvider.get());
    injectResultManager(instance, resultManagerProvider.get());
  }

  public static void injectLoanInteractor(
      AdditionalTermsPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectDocsInteractor(
      AdditionalTermsPresenter instance, DocsInteractor docsInteractor) {
    instance.docsInteractor = docsInteractor;
  }

  /**
   * Like the other static inject methods, this one can set just this dependency on an existing
   * presenter without building an injector.
   */
  public static void injectLoanManager(AdditionalTermsPresenter instance, LoanManager loanManager) {
    instance.loanManager = loanManager;
  }

  public static void injectResultManager(
      AdditionalTermsPresenter instance, ResultManager resultManager) {
    instance.resultManager = resultManager;
  }
}
