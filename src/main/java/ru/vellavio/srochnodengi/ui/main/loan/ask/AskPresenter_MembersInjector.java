/*
 * Injects an AskPresenter with a shared-preference interactor, a loan manager and a router. This
 * presenter receives the router itself, rather than through its fragment. injectMembers sets the
 * base presenter's field through BasePresenter_MembersInjector, then the loan manager, then the
 * router. Each provider is read once per call.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class AskPresenter_MembersInjector implements MembersInjector<AskPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  /**
   * This provider supplies a LoanManager, stored in the presenter's serviceManager field.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<Router> mainRouterProvider;

  public AskPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<Router> mainRouterProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<AskPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider,
      Provider<Router> mainRouterProvider) {
    return new AskPresenter_MembersInjector(
        sharedPreferenceProvider, serviceManagerProvider, mainRouterProvider);
  }

  @Override
  public void injectMembers(AskPresenter instance) {
    // The superclass field is filled first. A provider that throws stops the sequence, leaving the
    // router unset if any earlier step fails.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectServiceManager(AskPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectMainRouter(AskPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
