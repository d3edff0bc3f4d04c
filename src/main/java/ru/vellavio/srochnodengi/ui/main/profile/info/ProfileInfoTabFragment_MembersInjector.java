/*
 * Injects the single dependency of a ProfileInfoTabFragment, its Router. injectMembers reads the
 * provider and assigns the value to the fragment's mainRouter field.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProfileInfoTabFragment_MembersInjector implements MembersInjector<ProfileInfoTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public ProfileInfoTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProfileInfoTabFragment> create(
      Provider<Router> mainRouterProvider) {
    return new ProfileInfoTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProfileInfoTabFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Direct field assignment, so mainRouter must be visible from this package, and a null from the
   * provider is stored without a check.
   */
  public static void injectMainRouter(ProfileInfoTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
