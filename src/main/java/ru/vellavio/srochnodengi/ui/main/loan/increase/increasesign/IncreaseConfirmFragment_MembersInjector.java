/*
 * Fills the fragment's mainRouter field from a Router provider. injectMembers takes one Router
 * from the stored provider on each call and hands it to the static injectMainRouter, which does
 * the plain assignment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class IncreaseConfirmFragment_MembersInjector implements MembersInjector<IncreaseConfirmFragment> {
  private final Provider<Router> mainRouterProvider;

  public IncreaseConfirmFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<IncreaseConfirmFragment> create(Provider<Router> mainRouterProvider) {
      return new IncreaseConfirmFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(IncreaseConfirmFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Usable on its own when the caller already holds a Router, skipping the provider entirely.
   */
  public static void injectMainRouter(IncreaseConfirmFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

}
