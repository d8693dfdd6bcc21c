/*
 * Dagger members injector that assigns Session, IndexingUtils and ImageLoader into the
 * package-visible @Inject fields of FiltersCategoryFragment. Each injectMembers call takes one
 * value from each provider. The static inject methods set a single field without a provider.
 */
package com.renretix.shoplist.ui.fragment;

import com.renretix.models.models.Session;
import com.renretix.utils.IndexingUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersCategoryFragment_MembersInjector implements MembersInjector<FiltersCategoryFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<IndexingUtils> indexingUtilsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public FiltersCategoryFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<IndexingUtils> indexingUtilsProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.indexingUtilsProvider = indexingUtilsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FiltersCategoryFragment> create(Provider<Session> sessionProvider,
      Provider<IndexingUtils> indexingUtilsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new FiltersCategoryFragment_MembersInjector(sessionProvider, indexingUtilsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FiltersCategoryFragment instance) {
    // Calls go in field order. If a provider throws, the fields before it stay assigned and the
    // later ones remain unset.
    injectSession(instance, sessionProvider.get());
    injectIndexingUtils(instance, indexingUtilsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * A direct field write, so the field must stay non-private and in this package.
   */
  public static void injectSession(FiltersCategoryFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectIndexingUtils(FiltersCategoryFragment instance,
      IndexingUtils indexingUtils) {
    instance.indexingUtils = indexingUtils;
  }

  public static void injectImageLoader(FiltersCategoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
