/*
 * Injects a TransactionWebViewFragment with a Router and a SharedPreferenceInteractor, both taken
 * from Providers stored at construction. Unlike the presenter injectors here, nothing goes through
 * a base-class injector. injectMembers writes both fields of the fragment directly, router first.
 * Each field also has its own static setter that takes a ready value instead of a Provider.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class TransactionWebViewFragment_MembersInjector implements MembersInjector<TransactionWebViewFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider;

  public TransactionWebViewFragment_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.interactorSharedPreferenceProvider = interactorSharedPreferenceProvider;
  }

  public static MembersInjector<TransactionWebViewFragment> create(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    return new TransactionWebViewFragment_MembersInjector(mainRouterProvider, interactorSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(TransactionWebViewFragment instance) {
    // Neither field depends on the other, so the two assignments could run in either order. Each
    // injectMembers call fetches new values from both providers.
    instance.mainRouter = mainRouterProvider.get();
    instance.interactorSharedPreference = interactorSharedPreferenceProvider.get();
  }

  public static void injectMainRouter(
      TransactionWebViewFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectInteractorSharedPreference(
      TransactionWebViewFragment instance,
      SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
