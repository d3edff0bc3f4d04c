/*
 * Sets up an InputCardPresenter from two providers held from construction, one for
 * SharedPreferenceInteractor and one for LoanInteractor. injectMembers first hands a
 * shared-preference value to BasePresenter_MembersInjector.injectSharedPreference, then assigns
 * the presenter's interactor and interactorSharedPreference fields. The static inject methods each
 * set one field from a value the caller already holds.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class InputCardPresenter_MembersInjector implements MembersInjector<InputCardPresenter> {
  /**
   * Serves two targets, the base-presenter injection and interactorSharedPreference, and is read
   * separately for each.
   */
  private final Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider;

  private final Provider<LoanInteractor> interactorProvider;

  public InputCardPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider, 
      Provider<LoanInteractor> interactorProvider) {
    this.interactorSharedPreferenceAndSharedPreferenceProvider = interactorSharedPreferenceAndSharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<InputCardPresenter> create(
      Provider<SharedPreferenceInteractor> interactorSharedPreferenceAndSharedPreferenceProvider, 
      Provider<LoanInteractor> interactorProvider) {
    return new InputCardPresenter_MembersInjector(
        interactorSharedPreferenceAndSharedPreferenceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(InputCardPresenter instance) {
    // Runs before the presenter's own fields are set. get() is called here and again for
    // interactorSharedPreference, so both hold the same object only if the provider returns the
    // same one each time.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, interactorSharedPreferenceAndSharedPreferenceProvider.get());
    instance.interactor = interactorProvider.get();
    instance.interactorSharedPreference = interactorSharedPreferenceAndSharedPreferenceProvider.get();
  }

  public static void injectInteractor(
      InputCardPresenter instance, LoanInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectInteractorSharedPreference(
      InputCardPresenter instance,
      SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
