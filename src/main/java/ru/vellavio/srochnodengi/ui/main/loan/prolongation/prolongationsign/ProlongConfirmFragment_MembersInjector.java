/*
 * Injects a Router into the mainRouter field of a ProlongConfirmFragment, taking it from a
 * Provider given to the constructor or to create; the static injectMainRouter sets the same field
 * from a value already in hand.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProlongConfirmFragment_MembersInjector implements MembersInjector<ProlongConfirmFragment> {
  private final Provider<Router> mainRouterProvider;

  public ProlongConfirmFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProlongConfirmFragment> create(Provider<Router> mainRouterProvider) {
    return new ProlongConfirmFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProlongConfirmFragment instance) {
    // The provider is queried on each call, and its result is stored as is with no null check.
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(ProlongConfirmFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
