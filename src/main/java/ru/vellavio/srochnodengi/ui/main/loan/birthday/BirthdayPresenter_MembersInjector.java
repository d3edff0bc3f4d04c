/*
 * Injects a BirthdayPresenter with a shared-preference interactor, a router and a loan manager.
 * injectMembers sets the base presenter's field through BasePresenter_MembersInjector, then the
 * router, then the loan manager. Each is fetched from its stored provider once per call.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class BirthdayPresenter_MembersInjector implements MembersInjector<BirthdayPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Router> mainRouterProvider;

  /**
   * This provider supplies a LoanManager, which the presenter keeps in its field named
   * protectionManager.
   */
  private final Provider<LoanManager> protectionManagerProvider;

  public BirthdayPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> protectionManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.protectionManagerProvider = protectionManagerProvider;
  }

  public static MembersInjector<BirthdayPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> protectionManagerProvider) {
    return new BirthdayPresenter_MembersInjector(
        sharedPreferenceProvider, mainRouterProvider, protectionManagerProvider);
  }

  @Override
  public void injectMembers(BirthdayPresenter instance) {
    // The base field comes first, then the router and the manager. An exception from any get
    // leaves the remaining fields unassigned.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectProtectionManager(instance, protectionManagerProvider.get());
  }

  public static void injectMainRouter(BirthdayPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectProtectionManager(
      BirthdayPresenter instance, LoanManager protectionManager) {
    instance.protectionManager = protectionManager;
  }
}
