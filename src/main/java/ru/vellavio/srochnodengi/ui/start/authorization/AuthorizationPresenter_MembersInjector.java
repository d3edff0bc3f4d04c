/*
 * Fills an AuthorizationPresenter from two providers. The shared-preference field inherited from
 * the base presenter is set first, through BasePresenter_MembersInjector. The interactor is set
 * next, and the presenter's own prefs field last. A single SharedPreferenceInteractor provider
 * serves both preference fields, but get() is called once for each, so the two fields hold the
 * same object only if that provider returns the same instance.
 */
package ru.vellavio.srochnodengi.ui.start.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class AuthorizationPresenter_MembersInjector
    implements MembersInjector<AuthorizationPresenter> {
  /**
   * Backs both the inherited sharedPreference field and the prefs field.
   */
  private final Provider<SharedPreferenceInteractor> prefsAndSharedPreferenceProvider;

  private final Provider<AuthorizationInteractor> interactorProvider;

  public AuthorizationPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> prefsAndSharedPreferenceProvider,
      Provider<AuthorizationInteractor> interactorProvider) {
    this.prefsAndSharedPreferenceProvider = prefsAndSharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AuthorizationPresenter> create(
      Provider<SharedPreferenceInteractor> prefsAndSharedPreferenceProvider,
      Provider<AuthorizationInteractor> interactorProvider) {
    return new AuthorizationPresenter_MembersInjector(
        prefsAndSharedPreferenceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(AuthorizationPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, prefsAndSharedPreferenceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // Each inject method only assigns a field, so this order decides only which provider is asked
    // first.
    injectPrefs(instance, prefsAndSharedPreferenceProvider.get());
  }

  public static void injectInteractor(
      AuthorizationPresenter instance, AuthorizationInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPrefs(
      AuthorizationPresenter instance, SharedPreferenceInteractor prefs) {
    instance.prefs = prefs;
  }
}
