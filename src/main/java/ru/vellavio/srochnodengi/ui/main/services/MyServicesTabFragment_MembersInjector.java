/*
 * Injects the Router of a MyServicesTabFragment. injectMembers reads the provider and writes the
 * result into mainRouter through the static helper.
 */
package ru.vellavio.srochnodengi.ui.main.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MyServicesTabFragment_MembersInjector implements MembersInjector<MyServicesTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public MyServicesTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<MyServicesTabFragment> create(Provider<Router> mainRouterProvider) {
    return new MyServicesTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(MyServicesTabFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Public and static, so the router can be set on an instance without building this injector.
   */
  public static void injectMainRouter(MyServicesTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
