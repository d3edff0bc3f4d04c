/*
 * Dagger members injector for SplashActivity. It keeps one provider per injected field, and
 * injectMembers asks each provider for a value and assigns it to the activity's mainRouter and
 * navigatorHolder fields. A component can build it through the static create factory, or set a
 * single field through the matching static setter.
 */
package ru.vellavio.srochnodengi.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public SplashActivity_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Router> mainRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new SplashActivity_MembersInjector(mainRouterProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get() runs at the moment of injection, so the activity receives whatever the provider
    // hands out then. The router is assigned before the navigator holder.
    injectMainRouter(instance, mainRouterProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectMainRouter(SplashActivity instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectNavigatorHolder(
      SplashActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
