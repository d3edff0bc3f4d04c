/*
 * Fills a code fragment's router field: every injectMembers call pulls a router from the stored
 * provider and hands it to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.info.code;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<Router> mainRouterProvider;

  public CodeFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<CodeFragment> create(Provider<Router> mainRouterProvider) {
    return new CodeFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(CodeFragment instance, Router mainRouter) {
    // Assigns directly without a null check, so mainRouter must not be private in the fragment;
    // callers can use it apart from injectMembers.
    instance.mainRouter = mainRouter;
  }
}
