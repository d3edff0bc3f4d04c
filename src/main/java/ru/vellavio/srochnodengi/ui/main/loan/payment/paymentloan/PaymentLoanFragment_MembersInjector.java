/*
 * Dagger members injector that writes a Router into PaymentLoanFragment.mainRouter. injectMembers
 * reads the provider once per call. injectMainRouter is static and assigns the field directly, so
 * it works without any provider and needs mainRouter to be non-private.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PaymentLoanFragment_MembersInjector implements MembersInjector<PaymentLoanFragment> {
  private final Provider<Router> mainRouterProvider;

  public PaymentLoanFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<PaymentLoanFragment> create(Provider<Router> mainRouterProvider) {
    return new PaymentLoanFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(PaymentLoanFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  public static void injectMainRouter(PaymentLoanFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
