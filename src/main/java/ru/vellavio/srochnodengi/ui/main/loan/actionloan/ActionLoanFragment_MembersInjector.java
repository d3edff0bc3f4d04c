/*
 * Fills an action-loan fragment's router field: each injectMembers call gets a router from the
 * stored provider and passes it to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ActionLoanFragment_MembersInjector implements MembersInjector<ActionLoanFragment> {
  private final Provider<Router> mainRouterProvider;

  public ActionLoanFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ActionLoanFragment> create(Provider<Router> mainRouterProvider) {
    return new ActionLoanFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(ActionLoanFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(ActionLoanFragment instance, Router mainRouter) {
    // Assigns directly with no null check, so mainRouter must be visible here; usable on its own
    // without a provider.
    instance.mainRouter = mainRouter;
  }
}
