/*
 * Dagger members injector that gives NewLoanTabFragment its mainRouter. injectMembers calls the
 * Router provider each time it runs. injectMainRouter writes the field directly, so it can also
 * set a chosen Router without the provider.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NewLoanTabFragment_MembersInjector implements MembersInjector<NewLoanTabFragment> {
  private final Provider<Router> mainRouterProvider;

  public NewLoanTabFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<NewLoanTabFragment> create(Provider<Router> mainRouterProvider) {
    return new NewLoanTabFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(NewLoanTabFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(NewLoanTabFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
