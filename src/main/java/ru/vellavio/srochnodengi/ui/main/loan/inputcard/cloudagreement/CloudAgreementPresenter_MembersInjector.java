/*
 * Injects a CloudAgreementPresenter from a SharedPreferenceInteractor provider and a
 * DocsInteractor provider, both kept from construction. injectMembers first passes a
 * shared-preference value to BasePresenter_MembersInjector.injectSharedPreference, then stores a
 * docsInteractor. injectDocsInteractor sets only that one field from a caller-supplied value.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class CloudAgreementPresenter_MembersInjector implements MembersInjector<CloudAgreementPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  public CloudAgreementPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider, 
      Provider<DocsInteractor> docsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.docsInteractorProvider = docsInteractorProvider;
  }

  public static MembersInjector<CloudAgreementPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider, 
      Provider<DocsInteractor> docsInteractorProvider) {
    return new CloudAgreementPresenter_MembersInjector(
        sharedPreferenceProvider, docsInteractorProvider);
  }

  @Override
  public void injectMembers(CloudAgreementPresenter instance) {
    // Only the base-presenter step receives the shared-preference value; this injector assigns no
    // separate presenter field from it.
    BasePresenter_MembersInjector.injectSharedPreference(
        instance, sharedPreferenceProvider.get());
    instance.docsInteractor = docsInteractorProvider.get();
  }

  public static void injectDocsInteractor(
      CloudAgreementPresenter instance, DocsInteractor docsInteractor) {
    // Plain assignment with no null check; a null instance throws NullPointerException.
    instance.docsInteractor = docsInteractor;
  }
}
