/*
 * Injects an EmptyLoanPresenter with a shared-preference interactor and a loan interactor.
 * injectMembers sets the base presenter's field through BasePresenter_MembersInjector, then the
 * loan interactor through this class's static method. Each provider is read once per call, and the
 * static method can also set the loan interactor on its own.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class EmptyLoanPresenter_MembersInjector implements MembersInjector<EmptyLoanPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  public EmptyLoanPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
  }

  public static MembersInjector<EmptyLoanPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    return new EmptyLoanPresenter_MembersInjector(sharedPreferenceProvider, loanInteractorProvider);
  }

  @Override
  public void injectMembers(EmptyLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
  }

  public static void injectLoanInteractor(
      EmptyLoanPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }
}
