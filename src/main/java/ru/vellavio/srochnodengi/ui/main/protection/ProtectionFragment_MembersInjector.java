/*
 * Injects the Router of a ProtectionFragment. injectMembers reads the provider once per call and
 * hands the value to injectMainRouter, which sets the field.
 */
package ru.vellavio.srochnodengi.ui.main.protection;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProtectionFragment_MembersInjector implements MembersInjector<ProtectionFragment> {
  private final Provider<Router> mainRouterProvider;

  public ProtectionFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProtectionFragment> create(Provider<Router> mainRouterProvider) {
    return new ProtectionFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProtectionFragment instance) {
    // Runs each time the fragment is injected. If the provider returns a shared router, repeated
    // calls set the same object.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(ProtectionFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
