/*
 * Injects an SmsPresenter: injectMembers reads four providers and writes five fields. It starts
 * with the shared-preference field inherited from the base presenter, then sets the Application,
 * the authorization interactor, the presenter's own shared-preference field and the main
 * interactor. The shared-preference provider feeds two fields and is called twice. Every static
 * inject method is a single field assignment that can be used apart from injectMembers.
 */
package ru.vellavio.srochnodengi.ui.start.sms;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class SmsPresenter_MembersInjector
    implements MembersInjector<SmsPresenter> {
  /**
   * Single source for both the inherited sharedPreference field and interactorSharedPreference.
   */
  private final Provider<SharedPreferenceInteractor>
          interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<AuthorizationInteractor> interactorProvider;

  /**
   * The field, the constructor parameter, the inject method and the SmsPresenter field all use the
   * name mainInterator, so a rename must change every one of them together.
   */
  private final Provider<MainInteractor> mainInteratorProvider;

  public SmsPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor>
              interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<AuthorizationInteractor> interactorProvider,
      Provider<MainInteractor> mainInteratorProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider =
        interactorSharedPreferenceAndSharedPreferenceProvider;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
    this.mainInteratorProvider = mainInteratorProvider;
  }

  public static MembersInjector<SmsPresenter> create(
      Provider<SharedPreferenceInteractor>
              interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<Application> appProvider,
      Provider<AuthorizationInteractor> interactorProvider,
      Provider<MainInteractor> mainInteratorProvider) {
    return new SmsPresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider,
        appProvider,
        interactorProvider,
        mainInteratorProvider);
  }

  @Override
  public void injectMembers(SmsPresenter instance) {
    // Sets the inherited field first, then the subclass fields.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // Second get() on the shared-preference provider; the two fields share an instance only if the
    // provider returns the same one each time.
    injectInteractorSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    // Unlike PinPresenter, this presenter receives a MainInteractor and no router.
    injectMainInterator(instance, mainInteratorProvider.get());
  }

  public static void injectApp(SmsPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectInteractor(
      SmsPresenter instance, AuthorizationInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectInteractorSharedPreference(
      SmsPresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }

  public static void injectMainInterator(
      SmsPresenter instance, MainInteractor mainInterator) {
    instance.mainInterator = mainInterator;
  }
}
