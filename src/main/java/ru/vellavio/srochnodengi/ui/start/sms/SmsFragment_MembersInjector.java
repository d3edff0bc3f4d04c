/*
 * Sets an SmsFragment's mainRouter field, either through injectMembers or by passing a Router
 * straight to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.start.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SmsFragment_MembersInjector implements MembersInjector<SmsFragment> {
  private final Provider<Router> mainRouterProvider;

  public SmsFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<SmsFragment> create(Provider<Router> mainRouterProvider) {
    return new SmsFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(SmsFragment instance) {
    // Asks the provider on every call rather than caching, so each fragment instance gets a Router
    // as that provider supplies it.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(SmsFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
