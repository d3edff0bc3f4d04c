/*
 * Fills a document-PDF fragment's router field: injectMembers asks the stored provider for a
 * router on every call and passes it to injectMainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class DocPdfFragment_MembersInjector implements MembersInjector<DocPdfFragment> {
  private final Provider<Router> mainRouterProvider;

  public DocPdfFragment_MembersInjector(Provider<Router> mainRouterProvider) {
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<DocPdfFragment> create(Provider<Router> mainRouterProvider) {
    return new DocPdfFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(DocPdfFragment instance) {
    injectMainRouter(instance, mainRouterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so mainRouter must not be private in the
   * fragment.
   */
  public static void injectMainRouter(DocPdfFragment instance, Router mainRouter) {
    instance.mainRouter = mainRouter;
  }
}
