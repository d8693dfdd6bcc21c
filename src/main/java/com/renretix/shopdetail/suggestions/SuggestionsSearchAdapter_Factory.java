/*
 * Builds SuggestionsSearchAdapter instances for dependency injection: get() pulls a Context from
 * the stored provider and passes it to the static newSuggestionsSearchAdapter, so each call yields
 * a new adapter.
 */
package com.renretix.shopdetail.suggestions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsSearchAdapter_Factory implements Factory<SuggestionsSearchAdapter> {
  private final Provider<Context> contextProvider;

  public SuggestionsSearchAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsSearchAdapter get() {
    // The provider is read on every get() rather than at construction, so the Context is resolved
    // only when an adapter is actually requested.
    return newSuggestionsSearchAdapter(contextProvider.get());
  }

  public static SuggestionsSearchAdapter_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsSearchAdapter_Factory(contextProvider);
  }

  public static SuggestionsSearchAdapter newSuggestionsSearchAdapter(Context context) {
    return new SuggestionsSearchAdapter(context);
  }
}
