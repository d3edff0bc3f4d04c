/*
 * Gives a CameraXFragment its mainRouter. The injector stores a Router Provider, and each
 * injectMembers call fetches one Router and assigns it through injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.camerax;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CameraXFragment_MembersInjector implements MembersInjector<CameraXFragment> {
  private final Provider<Router> mainRouterProvider;

  public CameraXFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<CameraXFragment> create(Provider<Router> mainRouterProvider) {
    return new CameraXFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(CameraXFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * The setter is static, so it can be called without an injector instance. The target field must
   * not be private.
   */
  public static void injectMainRouter(CameraXFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
