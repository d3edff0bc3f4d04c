/*
 * Injects a NotFoundPresenter by filling only the shared-preference field it inherits from the
 * base presenter. This injector has no inject methods of its own, and it leaves the assignment to
 * BasePresenter_MembersInjector.
 */
package ru.vellavio.srochnodengi.ui.start.notfound;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class NotFoundPresenter_MembersInjector
    implements MembersInjector<NotFoundPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  public NotFoundPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<NotFoundPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    return new NotFoundPresenter_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(NotFoundPresenter instance) {
    // This is the only field set here, so injection leaves any other NotFoundPresenter field
    // untouched.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, sharedPreferenceProvider.get());
  }
}
