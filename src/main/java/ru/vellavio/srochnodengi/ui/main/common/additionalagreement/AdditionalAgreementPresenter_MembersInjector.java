/*
 * Injects an AdditionalAgreementPresenter with a shared-preference interactor, a docs interactor
 * and a loan manager. The shared-preference field belongs to the base presenter, so injectMembers
 * hands it to BasePresenter_MembersInjector first and then sets the two fields declared here.
 * Providers are kept from construction and read only inside injectMembers, with one get per field.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;

public final class AdditionalAgreementPresenter_MembersInjector implements MembersInjector<AdditionalAgreementPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  /**
   * This provider supplies a LoanManager even though both it and the target field are named
   * serviceManager.
   */
  private final Provider<LoanManager> serviceManagerProvider;

  public AdditionalAgreementPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.docsInteractorProvider = docsInteractorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<AdditionalAgreementPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<LoanManager> serviceManagerProvider) {
    return new AdditionalAgreementPresenter_MembersInjector(
        sharedPreferenceProvider, docsInteractorProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(AdditionalAgreementPresenter instance) {
    // The superclass field is filled before this class's own fields. Each step is a plain
    // assignment, so the order matters only when a provider throws, which leaves every later field
    // unset.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectDocsInteractor(instance, docsInteractorProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectDocsInteractor(
      AdditionalAgreementPresenter instance, DocsInteractor docsInteractor) {
    instance.docsInteractor = docsInteractor;
  }

  public static void injectServiceManager(
      AdditionalAgreementPresenter instance, LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
