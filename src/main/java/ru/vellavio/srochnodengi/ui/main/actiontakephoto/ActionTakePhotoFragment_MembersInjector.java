/*
 * Sets ActionTakePhotoFragment's mainRouter and serviceManager from two Dagger providers when
 * injectMembers runs, router first. The static setters write a single field each.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class ActionTakePhotoFragment_MembersInjector implements MembersInjector<ActionTakePhotoFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  /**
   * Providers are kept unresolved until injectMembers.
   */
  public ActionTakePhotoFragment_MembersInjector(
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ActionTakePhotoFragment> create(
      Provider<Router> mainRouterProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ActionTakePhotoFragment_MembersInjector(mainRouterProvider, serviceManagerProvider);
  }

  /**
   * One get() per provider per call; the values go straight into the fragment's fields, which this
   * code reaches directly, so they cannot be private.
   */
  @Override
  public void injectMembers(ActionTakePhotoFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectMainRouter(ActionTakePhotoFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectServiceManager(
      ActionTakePhotoFragment instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
