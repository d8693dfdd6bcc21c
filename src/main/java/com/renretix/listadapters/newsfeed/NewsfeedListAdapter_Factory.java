/*
 * Builds NewsfeedListAdapter instances for Dagger from two providers, drawing a creator and a
 * binder from them on each get call. The static create method wraps the providers in a new
 * factory, while newNewsfeedListAdapter builds an adapter straight from ready instances.
 */
package com.renretix.listadapters.newsfeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsfeedListAdapter_Factory implements Factory<NewsfeedListAdapter> {
  private final Provider<NewsfeedViewHolderCreator> viewHolderCreatorProvider;

  private final Provider<NewsfeedViewHolderBinder> viewHolderBinderProvider;

  public NewsfeedListAdapter_Factory(Provider<NewsfeedViewHolderCreator> viewHolderCreatorProvider,
      Provider<NewsfeedViewHolderBinder> viewHolderBinderProvider) {
    this.viewHolderCreatorProvider = viewHolderCreatorProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
  }

  @Override
  public NewsfeedListAdapter get() {
    // Whether these are shared or new on each call depends on how the providers are scoped.
    return new NewsfeedListAdapter(viewHolderCreatorProvider.get(), viewHolderBinderProvider.get());
  }

  public static NewsfeedListAdapter_Factory create(
      Provider<NewsfeedViewHolderCreator> viewHolderCreatorProvider,
      Provider<NewsfeedViewHolderBinder> viewHolderBinderProvider) {
    return new NewsfeedListAdapter_Factory(viewHolderCreatorProvider, viewHolderBinderProvider);
  }

  public static NewsfeedListAdapter newNewsfeedListAdapter(
      NewsfeedViewHolderCreator viewHolderCreator, NewsfeedViewHolderBinder viewHolderBinder) {
    return new NewsfeedListAdapter(viewHolderCreator, viewHolderBinder);
  }
}
