/*
 * Injects a ProfileInfoPresenter. The shared-preference value goes to
 * BasePresenter_MembersInjector. The main interactor and the profile info mapper are written into
 * the presenter's fields by the two static helpers. Each provider is read once per injectMembers
 * call.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper;

public final class ProfileInfoPresenter_MembersInjector implements MembersInjector<ProfileInfoPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<ProfileInfoMapper> profileInfomapperProvider;

  /**
   * Keeps the three providers in constructor order, and create passes them through unchanged.
   */
  public ProfileInfoPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<ProfileInfoMapper> profileInfomapperProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.profileInfomapperProvider = profileInfomapperProvider;
  }

  public static MembersInjector<ProfileInfoPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<ProfileInfoMapper> profileInfomapperProvider) {
    return new ProfileInfoPresenter_MembersInjector(
        sharedPreferenceProvider, mainInteractorProvider, profileInfomapperProvider);
  }

  @Override
  public void injectMembers(ProfileInfoPresenter instance) {
    // The base member is set first and the presenter's own fields after it. Each value comes from
    // a separate get(), so repeated injections may receive new objects, depending on each
    // binding's scope.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectProfileInfomapper(instance, profileInfomapperProvider.get());
  }

  public static void injectMainInteractor(
      ProfileInfoPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  /**
   * The helper uses the field name profileInfomapper as the presenter declares it, so renaming
   * that field means changing this assignment too.
   */
  public static void injectProfileInfomapper(
      ProfileInfoPresenter instance, ProfileInfoMapper profileInfomapper) {
    instance.profileInfomapper = profileInfomapper;
  }
}
