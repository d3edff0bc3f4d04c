/*
 * Fills the fragment's mainRouter field from a Router provider. The constructor or create stores
 * the provider, and each call to injectMembers takes a fresh get() from it and passes that Router
 * to injectMainRouter, which performs the field write.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class IncreaseChoiceFragment_MembersInjector implements MembersInjector<IncreaseChoiceFragment> {
  private final Provider<Router> mainRouterProvider;

  public IncreaseChoiceFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<IncreaseChoiceFragment> create(Provider<Router> mainRouterProvider) {
      return new IncreaseChoiceFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(IncreaseChoiceFragment instance) {
    // Each call asks the provider again, so a repeat injection may assign a different Router if
    // the binding is not scoped.
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(IncreaseChoiceFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

}
