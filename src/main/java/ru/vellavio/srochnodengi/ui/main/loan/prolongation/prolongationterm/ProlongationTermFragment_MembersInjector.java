/*
 * Assigns a Router from a stored Provider to the mainRouter field of a ProlongationTermFragment,
 * either through injectMembers or, with a ready value, through the static injectMainRouter; create
 * simply wraps the constructor.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProlongationTermFragment_MembersInjector implements MembersInjector<ProlongationTermFragment> {
  private final Provider<Router> mainRouterProvider;

  public ProlongationTermFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ProlongationTermFragment> create(Provider<Router> mainRouterProvider) {
    return new ProlongationTermFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ProlongationTermFragment instance) {
    // A fresh get happens on every call, so two injections mean two provider requests, and the
    // value is not checked for null.
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(ProlongationTermFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
