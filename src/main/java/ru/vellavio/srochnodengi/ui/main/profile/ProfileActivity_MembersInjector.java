/*
 * Gives a ProfileActivity its NavigatorHolder and Router. injectMembers reads each provider once
 * and writes the value into the activity's field through the matching static helper.
 */
package ru.vellavio.srochnodengi.ui.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> mainRouterProvider;

  /**
   * Stores the providers without querying them, so any binding failure appears in injectMembers
   * and not here.
   */
  public ProfileActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> mainRouterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> mainRouterProvider) {
    return new ProfileActivity_MembersInjector(navigatorHolderProvider, mainRouterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Both values are plain field writes, and nothing here is read lazily, so injectMembers has to
    // run before the activity uses either field.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectNavigatorHolder(
      ProfileActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectMainRouter(ProfileActivity instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
