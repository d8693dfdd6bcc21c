/*
 * Supplies SearchConverter instances for dependency injection. Each get() pulls a
 * SearchSuggestedContextWrapper from the held provider and passes it to the constructor, so every
 * call yields a new converter. The static create and newSearchConverter build the factory or a
 * converter directly.
 */
package com.renretix.shoplist.search.suggestedSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchConverter_Factory implements Factory<SearchConverter> {
  private final Provider<SearchSuggestedContextWrapper> searchSuggestedContextWrapperProvider;

  public SearchConverter_Factory(
      Provider<SearchSuggestedContextWrapper> searchSuggestedContextWrapperProvider) {
    this.searchSuggestedContextWrapperProvider = searchSuggestedContextWrapperProvider;
  }

  @Override
  public SearchConverter get() {
    // The provider is queried on each call, so whether converters share one wrapper depends on how
    // that provider was bound.
    return newSearchConverter(searchSuggestedContextWrapperProvider.get());
  }

  public static SearchConverter_Factory create(
      Provider<SearchSuggestedContextWrapper> searchSuggestedContextWrapperProvider) {
    return new SearchConverter_Factory(searchSuggestedContextWrapperProvider);
  }

  public static SearchConverter newSearchConverter(
      SearchSuggestedContextWrapper searchSuggestedContextWrapper) {
    return new SearchConverter(searchSuggestedContextWrapper);
  }
}
