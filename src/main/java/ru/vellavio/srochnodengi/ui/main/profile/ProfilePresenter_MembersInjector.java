/*
 * Injects a ProfilePresenter from two providers. The shared-preference provider feeds both the
 * member handled by BasePresenter_MembersInjector and the presenter's own
 * interactorSharedPreference. The LoanManager provider fills serviceManager.
 */
package ru.vellavio.srochnodengi.ui.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  /**
   * The name joins the two members this one binding feeds.
   */
  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  public ProfilePresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider = interactorSharedPreferenceAndSharedPreferenceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new ProfilePresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    // get() is called a second time here. The two fields hold the same object only if the provider
    // returns a shared instance; an unscoped binding gives two separate ones.
    injectInteractorSharedPreference(instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectInteractorSharedPreference(
      ProfilePresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }

  public static void injectServiceManager(ProfilePresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
