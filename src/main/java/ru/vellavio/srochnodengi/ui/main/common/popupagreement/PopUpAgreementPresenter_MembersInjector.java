/*
 * Injects a PopUpAgreementPresenter with a shared-preference interactor and a docs interactor.
 * injectMembers first sets the base presenter's field through BasePresenter_MembersInjector, then
 * the docs interactor through this class's own static method. Both providers are fetched only when
 * injectMembers runs, once each.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class PopUpAgreementPresenter_MembersInjector implements MembersInjector<PopUpAgreementPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  public PopUpAgreementPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> docsInteractorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.docsInteractorProvider = docsInteractorProvider;
  }

  public static MembersInjector<PopUpAgreementPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> docsInteractorProvider) {
    return new PopUpAgreementPresenter_MembersInjector(
        sharedPreferenceProvider, docsInteractorProvider);
  }

  @Override
  public void injectMembers(PopUpAgreementPresenter instance) {
    // The base-class field goes first. A failing get here means the docs interactor stays unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectDocsInteractor(instance, docsInteractorProvider.get());
  }

  public static void injectDocsInteractor(
      PopUpAgreementPresenter instance, DocsInteractor docsInteractor) {
    instance.docsInteractor = docsInteractor;
  }
}
