/*
 * Fills a TermsActionFragment's mainRouter field. injectMembers takes one Router from the stored
 * Provider and passes it to the static setter.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class TermsActionFragment_MembersInjector implements MembersInjector<TermsActionFragment> {
  private final Provider<Router> mainRouterProvider;

  public TermsActionFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<TermsActionFragment> create(Provider<Router> mainRouterProvider) {
    return new TermsActionFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(TermsActionFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * The field is assigned directly, so mainRouter must stay non-private and reachable from this
   * package.
   */
  public static void injectMainRouter(TermsActionFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
