/*
 * Wires a CardVerifyFragment with three dependencies: a Router, a LoanManager stored in its
 * serviceManager field, and a CardsInteractor. The three Providers come in that order through
 * create or the constructor. injectMembers asks each one once, in the same order, and assigns each
 * value through the matching static setter.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.terrakok.cicerone.Router;

public final class CardVerifyFragment_MembersInjector implements MembersInjector<CardVerifyFragment> {
  private final Provider<Router> mainRouterProvider;

  private final Provider<LoanManager> serviceManagerProvider;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  /**
   * Each Provider has a distinct type, so passing them in the wrong order fails to compile instead
   * of wiring the wrong fields.
   */
  public CardVerifyFragment_MembersInjector(
      Provider<Router> mainRouterProvider, Provider<LoanManager> serviceManagerProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
  }

  public static MembersInjector<CardVerifyFragment> create(
      Provider<Router> mainRouterProvider, Provider<LoanManager> serviceManagerProvider,
      Provider<CardsInteractor> cardsInteractorProvider) {
    return new CardVerifyFragment_MembersInjector(mainRouterProvider, serviceManagerProvider, cardsInteractorProvider);
  }

  @Override
  public void injectMembers(CardVerifyFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectCardsInteractor(instance, cardsInteractorProvider.get());
  }

  public static void injectMainRouter(CardVerifyFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }

  /**
   * This setter is public and static, so the field can be given a LoanManager directly without
   * building an injector.
   */
  public static void injectServiceManager(CardVerifyFragment instance,
      LoanManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectCardsInteractor(CardVerifyFragment instance,
      CardsInteractor cardsInteractor) {
    instance.cardsInteractor = cardsInteractor;
  }
}
