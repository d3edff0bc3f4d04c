/*
 * Gives a ServiceOptionsFragment its Router. The held Provider is asked on each injectMembers
 * call, and the result is written straight into the fragment's mainRouter field, which therefore
 * cannot be private.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ServiceOptionsFragment_MembersInjector implements MembersInjector<ServiceOptionsFragment> {
  private final Provider<Router> mainRouterProvider;

  public ServiceOptionsFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ServiceOptionsFragment> create(Provider<Router> mainRouterProvider) {
    return new ServiceOptionsFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsFragment instance) {
    instance.mainRouter = mainRouterProvider.get();
  }

  /**
   * Sets the router from a value the caller gives, without using the Provider.
   */
  public static void injectMainRouter(ServiceOptionsFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
