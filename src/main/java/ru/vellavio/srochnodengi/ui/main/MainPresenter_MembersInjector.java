/*
 * Sets MainPresenter's injected fields from five Dagger providers. injectMembers first fills the
 * BasePresenter field through BasePresenter_MembersInjector, then the presenter's own fields, one
 * provider value each. The SharedPreferenceInteractor provider feeds two fields, the inherited one
 * and interactorSharedPreference.
 */
package ru.vellavio.srochnodengi.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.database.AppDatabase;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Feeds both the base class's sharedPreference field and this class's
   * interactorSharedPreference.
   */
  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<LoanInteractor> loanInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Providers are held unresolved; nothing is obtained until injectMembers runs.
   */
  public MainPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<AppDatabase> dbProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider = interactorSharedPreferenceAndSharedPreferenceProvider;
    this.loanInteractorProvider = loanInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.dbProvider = dbProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Factory form of the constructor; it passes the providers through in the same order.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<LoanInteractor> loanInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<AppDatabase> dbProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new MainPresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider,
        loanInteractorProvider,
        mainInteractorProvider,
        dbProvider,
        serviceManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // get() is called separately for each of the two fields, so they hold the same object only if
    // the provider returns one shared instance.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectInteractorSharedPreference(instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    // The remaining fields are independent; each takes one value from its own provider.
    injectLoanInteractor(instance, loanInteractorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectDb(instance, dbProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  /**
   * Each static setter writes one field and can be called without an injector instance.
   */
  public static void injectInteractorSharedPreference(
      MainPresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }

  public static void injectLoanInteractor(MainPresenter instance, LoanInteractor loanInteractor) {
    instance.loanInteractor = loanInteractor;
  }

  public static void injectMainInteractor(MainPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  public static void injectDb(MainPresenter instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectServiceManager(MainPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
