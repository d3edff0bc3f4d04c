/*
 * Sets the dependencies of an existing ServiceDetailsPresenter as a Dagger MembersInjector. It
 * keeps two Providers, and on each injectMembers call it takes one value from each and stores it
 * in the presenter. The shared-preference interactor is passed through
 * BasePresenter_MembersInjector, and the router is written to the presenter's own mainRouter
 * field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class ServiceDetailsPresenter_MembersInjector implements MembersInjector<ServiceDetailsPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Router> mainRouterProvider;

  public ServiceDetailsPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<ServiceDetailsPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Router> mainRouterProvider) {
    return new ServiceDetailsPresenter_MembersInjector(sharedPreferenceProvider, mainRouterProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsPresenter instance) {
    // The base-class field is filled before the subclass field. Each call makes a new get() on
    // both providers, so whether presenters share one object depends on the providers.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(ServiceDetailsPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
