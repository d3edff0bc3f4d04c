package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class IncreaseLoanFragment_MembersInjector implements MembersInjector<IncreaseLoanFragment> {
  private final Provider<Router> mainRouterProvider;

  public IncreaseLoanFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<IncreaseLoanFragment> create(Provider<Router> mainRouterProvider) {
      return new IncreaseLoanFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(IncreaseLoanFragment instance) {
    // Delegates to the static setter, so both paths assign mainRouter the same way; the Router is
    // fetched from the provider only at injection time.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(IncreaseLoanFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

}
