/*
 * Fills a PinPresenter's five fields from four providers in a fixed order: the inherited
 * shared-preference field, the Application, the authorization interactor, the presenter's own
 * shared-preference field, and the main router. The shared-preference provider is queried twice
 * per injection, once for each preference field. Each static inject method is a single field
 * assignment, and it can also be called apart from injectMembers.
 */
package ru.vellavio.srochnodengi.ui.start.pin;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.terrakok.cicerone.Router;

public final class PinPresenter_MembersInjector implements MembersInjector<PinPresenter> {
  /**
   * One provider backs two fields: the base presenter's sharedPreference and this presenter's
   * interactorSharedPreference.
   */
  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<AuthorizationInteractor> interactorProvider;

  private final Provider<Router> mainRouterProvider;

  public PinPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<AuthorizationInteractor> interactorProvider,
      Provider<Router> mainRouterProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider = interactorSharedPreferenceAndSharedPreferenceProvider;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<PinPresenter> create(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<AuthorizationInteractor> interactorProvider,
      Provider<Router> mainRouterProvider) {
    return new PinPresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider, appProvider, interactorProvider, mainRouterProvider);
  }

  @Override
  public void injectMembers(PinPresenter instance) {
    // Sets the base class field before any subclass field, the same order the other presenter
    // injectors use.
    BasePresenter_MembersInjector.injectSharedPreference(instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // Calls get() a second time on the same provider. Whether both fields end up holding one
    // instance depends on how that provider is scoped.
    injectInteractorSharedPreference(instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Stores the value as given, with no null check, so a null Application from the provider is kept
   * as null.
   */
  public static void injectApp(PinPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectInteractor(
      PinPresenter instance, AuthorizationInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectInteractorSharedPreference(
      PinPresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }

  public static void injectMainRouter(PinPresenter instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
