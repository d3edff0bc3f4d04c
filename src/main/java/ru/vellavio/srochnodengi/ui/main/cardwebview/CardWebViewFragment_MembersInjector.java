/*
 * Fills the router and shared-preference interactor fields of a CardWebViewFragment from two
 * providers. The constructor and the static create only store the providers; nothing is fetched
 * until injectMembers. That method calls get on each provider once per injection and assigns the
 * results in a fixed order. The static inject methods each write one field and need no injector
 * instance, so callers can set a single dependency directly.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class CardWebViewFragment_MembersInjector implements MembersInjector<CardWebViewFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider;

  public CardWebViewFragment_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.interactorSharedPreferenceProvider = interactorSharedPreferenceProvider;
  }

  public static MembersInjector<CardWebViewFragment> create(
      Provider<Router> mainRouterProvider,
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceProvider) {
    return new CardWebViewFragment_MembersInjector(
        mainRouterProvider, interactorSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(CardWebViewFragment instance) {
    // If the first provider's get throws, the second field is never assigned, because assignment
    // stops at the first exception.
    injectMainRouter(instance, mainRouterProvider.get());
    injectInteractorSharedPreference(instance, interactorSharedPreferenceProvider.get());
  }

  public static void injectMainRouter(CardWebViewFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectInteractorSharedPreference(
      CardWebViewFragment instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
