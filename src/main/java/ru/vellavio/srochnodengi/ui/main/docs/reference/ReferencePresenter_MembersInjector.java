/*
 * Sets up a reference presenter with two dependencies, each from its own provider: the
 * shared-preference interactor goes through the base presenter's injector, and the documents
 * interactor is written by injectInteractor. Both providers are queried on every injectMembers
 * call.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class ReferencePresenter_MembersInjector implements MembersInjector<ReferencePresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<DocsInteractor> interactorProvider;

  public ReferencePresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ReferencePresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> interactorProvider) {
    return new ReferencePresenter_MembersInjector(sharedPreferenceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(ReferencePresenter instance) {
    // The base-class field is filled first, then the presenter's own field.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(ReferencePresenter instance, DocsInteractor interactor) {
    // Writes interactor directly, so the field must not be private; no null check is made.
    instance.interactor = interactor;
  }
}
