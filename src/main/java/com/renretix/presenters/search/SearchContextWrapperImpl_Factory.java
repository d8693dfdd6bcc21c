/*
 * Dagger factory that builds a SearchContextWrapperImpl from a Context and an
 * AddressSearchRepository. get pulls one value from each provider and constructs a new wrapper on
 * every call, so this factory keeps no instance. create builds the factory from providers, and
 * newSearchContextWrapperImpl builds the wrapper from values that are already resolved.
 */
package com.renretix.presenters.search;

import android.content.Context;

import com.renretix.servicecore.repositories.AddressSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContextWrapperImpl_Factory implements Factory<SearchContextWrapperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressSearchRepository> addressSearchRepositoryProvider;

  public SearchContextWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<AddressSearchRepository> addressSearchRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.addressSearchRepositoryProvider = addressSearchRepositoryProvider;
  }

  public static SearchContextWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<AddressSearchRepository> addressSearchRepositoryProvider) {
    return new SearchContextWrapperImpl_Factory(contextProvider, addressSearchRepositoryProvider);
  }

  public static SearchContextWrapperImpl newSearchContextWrapperImpl(Context context,
      AddressSearchRepository addressSearchRepository) {
    return new SearchContextWrapperImpl(context, addressSearchRepository);
  }

  @Override
  public SearchContextWrapperImpl get() {
    // Each call asks both providers again and returns a new wrapper; any sharing of instances
    // depends on the providers.
    return new SearchContextWrapperImpl(contextProvider.get(), addressSearchRepositoryProvider.get());
  }
}
