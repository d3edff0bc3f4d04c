/*
 * Dagger members injector that sets SuccessPaymentFragment.mainRouter. It keeps one Router
 * provider and reads it each time injectMembers runs. Its static injectMainRouter writes the field
 * directly, so that field cannot be private, and the setter can be used alone with any Router.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SuccessPaymentFragment_MembersInjector implements MembersInjector<SuccessPaymentFragment> {
  private final Provider<Router> mainRouterProvider;

  public SuccessPaymentFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<SuccessPaymentFragment> create(
      Provider<Router> mainRouterProvider) {
    return new SuccessPaymentFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(SuccessPaymentFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(SuccessPaymentFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
