/*
 * Fills the mainRouter field of a ProlongPercentFragment with a Router taken from a Provider held
 * since construction. The constructor or create builds the injector, and injectMembers or the
 * static setter then does the assignment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProlongPercentFragment_MembersInjector implements MembersInjector<ProlongPercentFragment> {
  private final Provider<Router> mainRouterProvider;

  public ProlongPercentFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProlongPercentFragment> create(Provider<Router> mainRouterProvider) {
    return new ProlongPercentFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProlongPercentFragment instance) {
    // get is called anew on every injection, so injecting twice asks the provider twice, and a
    // null result is stored as is.
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(ProlongPercentFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
