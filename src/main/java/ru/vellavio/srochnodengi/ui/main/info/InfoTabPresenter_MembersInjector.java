/*
 * Gives an info tab presenter its shared-preference interactor twice over: the same provider feeds
 * both the base presenter's field and the presenter's own interactor field.
 */
package ru.vellavio.srochnodengi.ui.main.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class InfoTabPresenter_MembersInjector implements MembersInjector<InfoTabPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  public InfoTabPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<InfoTabPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    return new InfoTabPresenter_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(InfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    // get() is called a second time rather than reusing the first value, so the two fields hold
    // one object only if the provider returns the same instance each time.
    injectInteractor(instance, sharedPreferenceProvider.get());
  }

  public static void injectInteractor(InfoTabPresenter instance, SharedPreferenceInteractor interactor) {
    instance.interactor = interactor;
  }
}
