/*
 * Fills BonusesTabFragment's prefs and mainRouter from two Dagger providers when injectMembers
 * runs, prefs first; each static setter writes one field and may be called alone.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class BonusesTabFragment_MembersInjector implements MembersInjector<BonusesTabFragment> {
  private final Provider<SharedPreferenceInteractor> prefsProvider;

  private final Provider<Router> mainRouterProvider;

  /**
   * Stores the providers without asking them for values.
   */
  public BonusesTabFragment_MembersInjector(
      Provider<SharedPreferenceInteractor> prefsProvider,
      Provider<Router> mainRouterProvider) {
    this.prefsProvider = prefsProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<BonusesTabFragment> create(
      Provider<SharedPreferenceInteractor> prefsProvider,
      Provider<Router> mainRouterProvider) {
    return new BonusesTabFragment_MembersInjector(prefsProvider, mainRouterProvider);
  }

  /**
   * Each call asks both providers again and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(BonusesTabFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectPrefs(BonusesTabFragment instance, SharedPreferenceInteractor prefs) {
    instance.prefs = prefs;
  }

  public static void injectMainRouter(BonusesTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
