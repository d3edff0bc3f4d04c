/*
 * Fills an InputCardFragment's mainRouter field with a Cicerone Router as the Dagger
 * MembersInjector for that fragment, using a Router Provider fixed at construction.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class InputCardFragment_MembersInjector implements MembersInjector<InputCardFragment> {
  private final Provider<Router> mainRouterProvider;

  public InputCardFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<InputCardFragment> create(Provider<Router> mainRouterProvider) {
    return new InputCardFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(InputCardFragment instance) {
    // get() runs on every injection, so separate fragments share one Router only if the provider
    // returns the same instance.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(InputCardFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
