/*
 * Fills the five dependencies of a ProtectionPresenter. The constructor and create only store
 * providers. injectMembers then asks each provider once and sends the shared-preference value to
 * BasePresenter_MembersInjector. The router, LoanManager, loan interactor and docs interactor go
 * to static helpers that assign the presenter's fields, and these helpers can also be called
 * separately.
 */
package ru.vellavio.srochnodengi.ui.main.protection;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class ProtectionPresenter_MembersInjector implements MembersInjector<ProtectionPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<DocsInteractor> docInteractorProvider;

  /**
   * Holds the providers without calling them, so building this injector creates no dependency.
   */
  public ProtectionPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<DocsInteractor> docInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.docInteractorProvider = docInteractorProvider;
  }

  public static MembersInjector<ProtectionPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<DocsInteractor> docInteractorProvider) {
    return new ProtectionPresenter_MembersInjector(
        sharedPreferenceProvider,
        mainRouterProvider,
        serviceManagerProvider,
        loanInteractorProvider,
        docInteractorProvider);
  }

  @Override
  public void injectMembers(ProtectionPresenter instance) {
    // The base member is set first, then the four own fields in order. A provider that throws
    // stops the run and leaves every later field unassigned.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectDocInteractor(instance, docInteractorProvider.get());
  }

  public static void injectMainRouter(ProtectionPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  /**
   * The LoanManager is stored under serviceManager, the field name the presenter uses.
   */
  public static void injectServiceManager(
      ProtectionPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectLoanInteractor(
      ProtectionPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  /**
   * A DocsInteractor goes into a field named docInteractor; the helper's name follows the field,
   * not the type.
   */
  public static void injectDocInteractor(
      ProtectionPresenter instance, DocsInteractor docInteractor) {
    instance.docInteractor = docInteractor;
  }
}
