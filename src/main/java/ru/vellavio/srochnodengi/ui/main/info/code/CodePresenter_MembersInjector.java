/*
 * Equips a code presenter with a shared-preference interactor and a main interactor, drawn from
 * two providers on each injectMembers call. The first goes to the base presenter's field through
 * its injector, the second to the presenter's mainInteractor field.
 */
package ru.vellavio.srochnodengi.ui.main.info.code;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class CodePresenter_MembersInjector implements MembersInjector<CodePresenter> {
  /**
   * Despite its name this provider supplies the SharedPreferenceInteractor, which ends up in the
   * base presenter's shared-preference field, not in any interactor field here.
   */
  private final Provider<SharedPreferenceInteractor> interactorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public CodePresenter_MembersInjector(Provider<SharedPreferenceInteractor> interactorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<CodePresenter> create(
      Provider<SharedPreferenceInteractor> interactorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new CodePresenter_MembersInjector(interactorProvider, mainInteractorProvider);
  }

  @Override
  public void injectMembers(CodePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, interactorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
  }

  public static void injectMainInteractor(CodePresenter instance, MainInteractor mainInteractor) {
    // Direct write with no null check.
    instance.mainInteractor = mainInteractor;
  }
}
