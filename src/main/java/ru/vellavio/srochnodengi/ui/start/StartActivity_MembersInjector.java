/*
 * Dagger members injector for StartActivity with the same shape as the splash one. A Router
 * provider and a NavigatorHolder provider are stored at construction, and injectMembers pulls one
 * value from each into the activity's fields. The static setters let a single field be assigned
 * without an injector instance.
 */
package ru.vellavio.srochnodengi.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public StartActivity_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new StartActivity_MembersInjector(mainRouterProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Both providers are queried only when injectMembers runs, never at construction. The router
    // field is written first, then the navigator holder.
    injectMainRouter(instance, mainRouterProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectMainRouter(StartActivity instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectNavigatorHolder(
      StartActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
