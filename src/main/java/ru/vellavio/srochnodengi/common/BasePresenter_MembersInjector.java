/*
 * Dagger members injector for BasePresenter: injectMembers takes a SharedPreferenceInteractor from
 * the provider and writes it into the presenter's sharedPreference field. The static
 * injectSharedPreference sets that field from a value the caller already holds.
 */
package ru.vellavio.srochnodengi.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class BasePresenter_MembersInjector<View extends BaseView> implements MembersInjector<BasePresenter<View>> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  public BasePresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static <View extends BaseView> MembersInjector<BasePresenter<View>> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    return new BasePresenter_MembersInjector<View>(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View> instance) {
    // Provider.get runs on each injection, so the scope of the binding decides whether presenters
    // share one instance.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static <View extends BaseView> void injectSharedPreference(
      BasePresenter<View> instance, SharedPreferenceInteractor sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
