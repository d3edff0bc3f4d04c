/*
 * Gives a ServiceConfirmFragment its Router. injectMembers reads the single provider and assigns
 * the fragment's mainRouter through injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServiceConfirmFragment_MembersInjector implements MembersInjector<ServiceConfirmFragment> {
  private final Provider<Router> mainRouterProvider;

  public ServiceConfirmFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ServiceConfirmFragment> create(
      Provider<Router> mainRouterProvider) {
    return new ServiceConfirmFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ServiceConfirmFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package.
   */
  public static void injectMainRouter(ServiceConfirmFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
