/*
 * Supplies a NewCardPresenter with the shared-preference interactor for its base class and three
 * fields of its own: the Application, a CardsInteractor and a second SharedPreferenceInteractor
 * reference. injectMembers runs the base injector first, then sets app, interactor and
 * interactorSharedPreference, taking each value from the Provider stored for it.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class NewCardPresenter_MembersInjector implements MembersInjector<NewCardPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  private final Provider<Application> appProvider;

  private final Provider<CardsInteractor> interactorProvider;

  public NewCardPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider, Provider<CardsInteractor> interactorProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<NewCardPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider,
      Provider<Application> appProvider, Provider<CardsInteractor> interactorProvider) {
    return new NewCardPresenter_MembersInjector(sharedPreferenceProvider, appProvider, interactorProvider);
  }

  @Override
  public void injectMembers(NewCardPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectApp(instance, appProvider.get());
    injectInteractor(instance, interactorProvider.get());
    // The shared-preference provider is asked twice per injection, once above and once here.
    // Whether both fields get the same object depends on the provider's binding; a scoped binding,
    // for example, returns the same instance.
    injectInteractorSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectApp(NewCardPresenter instance, Application app) {
    instance.app = app;
  }

  /**
   * The field is named interactor but holds the CardsInteractor. The shared-preference interactor
   * goes in interactorSharedPreference.
   */
  public static void injectInteractor(NewCardPresenter instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectInteractorSharedPreference(
      NewCardPresenter instance, SharedPreferenceInteractor interactorSharedPreference) {
    instance.interactorSharedPreference = interactorSharedPreference;
  }
}
