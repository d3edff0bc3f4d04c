/*
 * Fills a TermsActionPresenter's dependencies in a fixed order: first the shared-preference
 * interactor for its base presenter, then the Application, then the presenter's own
 * interactorSharedPreference field. Both Providers are held from construction, and each
 * injectMembers call takes its values from them.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class TermsActionPresenter_MembersInjector implements MembersInjector<TermsActionPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  public TermsActionPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<TermsActionPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider) {
    return new TermsActionPresenter_MembersInjector(sharedPreferenceProvider, appProvider);
  }

  @Override
  public void injectMembers(TermsActionPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    // The shared-preference provider is asked a second time here. This field and the base-class
    // one hold the same object only if the provider returns a shared instance.
    injectInteractorSharedPreference(instance, sharedPreferenceProvider.get());
  }

  /**
   * These setters write the fields directly, so app and interactorSharedPreference must stay
   * accessible from this package.
   */
  public static void injectApp(TermsActionPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectInteractorSharedPreference(
      TermsActionPresenter instance,
      SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
