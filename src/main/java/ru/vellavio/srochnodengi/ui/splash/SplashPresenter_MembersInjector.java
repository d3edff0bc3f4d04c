/*
 * Dagger members injector for SplashPresenter. injectMembers first fills the inherited
 * sharedPreference field through BasePresenter's own static setter, then the presenter's
 * mainInterator and prefInteractor fields. One SharedPreferenceInteractor provider serves both the
 * inherited field and prefInteractor.
 */
package ru.vellavio.srochnodengi.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SharedPreferenceInteractor> prefInteractorAndSharedPreferenceProvider;

  private final Provider<MainInteractor> mainInteratorProvider;

  public SplashPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> prefInteractorAndSharedPreferenceProvider,
      Provider<MainInteractor> mainInteratorProvider) {
    this.prefInteractorAndSharedPreferenceProvider = prefInteractorAndSharedPreferenceProvider;
    this.mainInteratorProvider = mainInteratorProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SharedPreferenceInteractor> prefInteractorAndSharedPreferenceProvider,
      Provider<MainInteractor> mainInteratorProvider) {
    return new SplashPresenter_MembersInjector(
        prefInteractorAndSharedPreferenceProvider, mainInteratorProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The base-class field is set first and the subclass fields after it. The shared provider is
    // called here and called again below, one get() per field. Whether both calls return the same
    // object depends on how that provider is scoped.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, prefInteractorAndSharedPreferenceProvider.get());
    injectMainInterator(instance, mainInteratorProvider.get());
    injectPrefInteractor(instance, prefInteractorAndSharedPreferenceProvider.get());
  }

  public static void injectMainInterator(SplashPresenter instance, MainInteractor mainInterator) {
    instance.mainInterator = mainInterator;
  }

  public static void injectPrefInteractor(
      SplashPresenter instance, SharedPreferenceInteractor prefInteractor) {
    instance.prefInteractor = prefInteractor;
  }
}
