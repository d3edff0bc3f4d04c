/*
 * Fills the shared-preference dependency of a document-PDF presenter; with no field of its own to
 * set, injectMembers just hands a provider value to the base presenter's injector.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class DocPdfPresenter_MembersInjector implements MembersInjector<DocPdfPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  public DocPdfPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<DocPdfPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    return new DocPdfPresenter_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(DocPdfPresenter instance) {
    // Each call asks the provider again; whether repeated calls yield one shared object depends on
    // how the provider is bound.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
  }
}
