/*
 * Dagger members injector that writes a Router into SelectCardFragment.mainRouter. injectMembers
 * asks the provider for a value on each call, so whether fragments share one Router depends on how
 * the Router binding is scoped. injectMainRouter can also be called on its own with any Router.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SelectCardFragment_MembersInjector implements MembersInjector<SelectCardFragment> {
  private final Provider<Router> mainRouterProvider;

  public SelectCardFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<SelectCardFragment> create(Provider<Router> mainRouterProvider) {
    return new SelectCardFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(SelectCardFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(SelectCardFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
