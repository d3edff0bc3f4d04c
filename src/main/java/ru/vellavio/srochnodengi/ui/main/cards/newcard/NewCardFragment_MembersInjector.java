/*
 * Sets a NewCardFragment's mainRouter from a Router Provider kept since construction. create and
 * the constructor are two equivalent ways to build the injector.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NewCardFragment_MembersInjector implements MembersInjector<NewCardFragment> {
  private final Provider<Router> mainRouterProvider;

  public NewCardFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<NewCardFragment> create(Provider<Router> mainRouterProvider) {
    return new NewCardFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(NewCardFragment instance) {
    // One Router is requested per injectMembers call, and any earlier value in the field is
    // overwritten.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(NewCardFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
