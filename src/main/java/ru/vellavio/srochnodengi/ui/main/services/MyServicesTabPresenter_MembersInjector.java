/*
 * Injects a MyServicesTabPresenter with two values. The shared-preference interactor is written
 * through BasePresenter_MembersInjector, and the loan interactor is written into the presenter's
 * field by injectLoanInteractor.
 */
package ru.vellavio.srochnodengi.ui.main.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class MyServicesTabPresenter_MembersInjector implements MembersInjector<MyServicesTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  public MyServicesTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
  }

  public static MembersInjector<MyServicesTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider) {
    return new MyServicesTabPresenter_MembersInjector(
        sharedPreferenceProvider, loanInteractorProvider);
  }

  @Override
  public void injectMembers(MyServicesTabPresenter instance) {
    // The shared-preference value is passed on first and the loan interactor second. Each get() is
    // a separate request, so the objects received depend on how each provider is bound.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
  }

  public static void injectLoanInteractor(
      MyServicesTabPresenter instance, LoanInteractor loanInteractor) {
    // No null check: whatever the provider returned is stored.
    instance.loanInteractor = loanInteractor;
  }
}
