/*
 * Injects only the state a CardVerifyPresenter inherits. injectMembers takes one
 * SharedPreferenceInteractor from the stored Provider and hands it to the base presenter's
 * injector; none of the presenter's own fields are set here.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;

public final class CardVerifyPresenter_MembersInjector implements MembersInjector<CardVerifyPresenter> {
  private final Provider<SharedPreferenceInteractor> sharedPreferenceProvider;

  public CardVerifyPresenter_MembersInjector(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<CardVerifyPresenter> create(
      Provider<SharedPreferenceInteractor> sharedPreferenceProvider) {
    return new CardVerifyPresenter_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(CardVerifyPresenter instance) {
    // Each call queries the provider again, so injecting again may swap in a different interactor
    // unless the binding is shared.
    BasePresenter_MembersInjector.injectSharedPreference(instance, sharedPreferenceProvider.get());
  }
}
