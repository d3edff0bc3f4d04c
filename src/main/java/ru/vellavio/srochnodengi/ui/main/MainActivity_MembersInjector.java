/*
 * Fills MainActivity's injected fields through Dagger: the three providers are kept from
 * construction, and injectMembers takes one value from each and stores it in mainRouter,
 * navigatorHolder and db, in that order. The static inject methods each set a single field and can
 * be called on their own.
 */
package ru.vellavio.srochnodengi.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.database.AppDatabase;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<AppDatabase> dbProvider;

  /**
   * Providers are stored, not resolved, so nothing is obtained until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AppDatabase> dbProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AppDatabase> dbProvider) {
    return new MainActivity_MembersInjector(
        mainRouterProvider, navigatorHolderProvider, dbProvider);
  }

  /**
   * Each call asks every provider again; whether repeat calls yield the same instances depends on
   * how the providers are bound.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMainRouter(instance, mainRouterProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectMainRouter(MainActivity instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectNavigatorHolder(MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectDb(MainActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
