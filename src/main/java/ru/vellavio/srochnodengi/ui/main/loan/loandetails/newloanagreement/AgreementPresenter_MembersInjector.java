/*
 * Supplies an AgreementPresenter with a SharedPreferenceInteractor, a DocsInteractor, the
 * Application, a LoanInteractor and a LoanManager, each through a Provider held from construction.
 * injectMembers calls the base-presenter injection first, then assigns the five presenter fields
 * in constructor order, reading the shared-preference provider twice. The static inject methods
 * each set one field from a value the caller passes.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class AgreementPresenter_MembersInjector implements MembersInjector<AgreementPresenter> {
  /**
   * Shared by the base-presenter step and the presenter's interactor field.
   */
  private final Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  /**
   * A LoanManager provider whose value lands in the field named serviceManager.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  public AgreementPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider, 
      Provider<DocsInteractor> docsInteractorProvider, 
      Provider<Application> appProvider, 
      Provider<LoanInteractor> loanInteractorProvider, 
      Provider<LoanManager> serviceManagerProvider) {
    this.interactorAndSharedPreferenceProvider = interactorAndSharedPreferenceProvider;
    this.docsInteractorProvider = docsInteractorProvider;
    this.appProvider = appProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<AgreementPresenter> create(
      Provider<SharedPreferenceInteractor> interactorAndSharedPreferenceProvider, 
      Provider<DocsInteractor> docsInteractorProvider, 
      Provider<Application> appProvider, 
      Provider<LoanInteractor> loanInteractorProvider, 
      Provider<LoanManager> serviceManagerProvider) {
    // Argument order matches the constructor. Each provider has a distinct type argument, so a
    // misordered pair does not compile.
    return new AgreementPresenter_MembersInjector(
        interactorAndSharedPreferenceProvider,
        docsInteractorProvider,
        appProvider,
        loanInteractorProvider,
        serviceManagerProvider);
  }

  @Override
  public void injectMembers(AgreementPresenter instance) {
    // Two get() calls on one provider: the base field and interactor hold the same object only if
    // the provider returns it each time.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorAndSharedPreferenceProvider.get());
    instance.interactor = interactorAndSharedPreferenceProvider.get();
    instance.docsInteractor = docsInteractorProvider.get();
    instance.app = appProvider.get();
    instance.loanInteractor = loanInteractorProvider.get();
    // Values are stored as the providers return them, with no null check.
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectInteractor(
      AgreementPresenter instance,
      SharedPreferenceInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectDocsInteractor(
      AgreementPresenter instance, DocsInteractor docsInteractor) {
    instance.docsInteractor = docsInteractor;
  }

  public static void injectApp(AgreementPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectLoanInteractor(
      AgreementPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * Like the other static setters, this sets one field and leaves the base-presenter shared
   * preference untouched.
   */
  public static void injectServiceManager(
      AgreementPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
