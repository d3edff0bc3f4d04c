/*
 * Prepares a TransactionWebViewPresenter in two steps. It fills the base-class shared-preference
 * field through BasePresenter_MembersInjector, then fills the presenter's own LoanInteractor field
 * from a second Provider. The two Providers are fixed at construction or through create and are
 * read on each injectMembers call. The injected values therefore depend on what those providers
 * return at that moment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class TransactionWebViewPresenter_MembersInjector implements MembersInjector<TransactionWebViewPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> interactorProvider;

  public TransactionWebViewPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> interactorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<TransactionWebViewPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> interactorProvider) {
    return new TransactionWebViewPresenter_MembersInjector(sharedPreferenceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(TransactionWebViewPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.interactor = interactorProvider.get();
  }

  /**
   * Sets only the interactor field from a supplied LoanInteractor and leaves the base-class field
   * as it is.
   */
  public static void injectInteractor(
      TransactionWebViewPresenter instance, LoanInteractor interactor) {
    instance.interactor = interactor;
  }
}
