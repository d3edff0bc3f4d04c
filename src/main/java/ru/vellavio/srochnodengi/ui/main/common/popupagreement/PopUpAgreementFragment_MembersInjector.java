/*
 * Assigns the router field of a PopUpAgreementFragment. injectMembers pulls one router from the
 * stored provider per call, while the static injectMainRouter writes a router the caller already
 * holds.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PopUpAgreementFragment_MembersInjector implements MembersInjector<PopUpAgreementFragment> {
  private final Provider<Router> mainRouterProvider;

  public PopUpAgreementFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<PopUpAgreementFragment> create(
      Provider<Router> mainRouterProvider) {
    return new PopUpAgreementFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(PopUpAgreementFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(PopUpAgreementFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
