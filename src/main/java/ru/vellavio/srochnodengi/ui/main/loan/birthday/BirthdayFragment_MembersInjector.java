/*
 * Sets the router field of a BirthdayFragment. injectMembers gets a router from the provider each
 * time it runs, while injectMainRouter writes one the caller passes in.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BirthdayFragment_MembersInjector implements MembersInjector<BirthdayFragment> {
  private final Provider<Router> mainRouterProvider;

  public BirthdayFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<BirthdayFragment> create(Provider<Router> mainRouterProvider) {
    return new BirthdayFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(BirthdayFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(BirthdayFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
