/*
 * Supplies a gallery fragment with a router and a loan manager, each fetched from its own provider
 * when injectMembers runs. The two static methods each set one field and can also be called on
 * their own.
 */
package ru.vellavio.srochnodengi.ui.main.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<Router> mainRouterProvider;

  /**
   * Named for a service manager but yields a LoanManager, which lands in the fragment's
   * serviceManager field.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  public GalleryFragment_MembersInjector(Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new GalleryFragment_MembersInjector(mainRouterProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectMainRouter(GalleryFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectServiceManager(GalleryFragment instance, LoanManager serviceManager) {
    // Stores the manager as given, with no null check.
    instance.serviceManager = serviceManager;
  }
}
