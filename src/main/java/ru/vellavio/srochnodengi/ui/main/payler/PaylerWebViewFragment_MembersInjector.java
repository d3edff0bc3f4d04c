/*
 * Injects the router and the shared-preference interactor into a PaylerWebViewFragment.
 * injectMembers pulls one value from each provider and passes it to the matching static helper,
 * which writes the fragment's field directly.
 */
package ru.vellavio.srochnodengi.ui.main.payler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class PaylerWebViewFragment_MembersInjector implements MembersInjector<PaylerWebViewFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider;

  /**
   * Keeps the two providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public PaylerWebViewFragment_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.interactorSharedPreferenceProvider = interactorSharedPreferenceProvider;
  }

  public static MembersInjector<PaylerWebViewFragment> create(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    return new PaylerWebViewFragment_MembersInjector(
        mainRouterProvider, interactorSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PaylerWebViewFragment instance) {
    // The router is set first and the interactor second. Both steps are independent field
    // assignments, so the order only decides which provider is asked first.
    injectMainRouter(instance, mainRouterProvider.get());
    injectInteractorSharedPreference(instance, interactorSharedPreferenceProvider.get());
  }

  public static void injectMainRouter(PaylerWebViewFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  /**
   * Stores the value without checks, so a null from the provider ends up in the field.
   */
  public static void injectInteractorSharedPreference(
      PaylerWebViewFragment instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
