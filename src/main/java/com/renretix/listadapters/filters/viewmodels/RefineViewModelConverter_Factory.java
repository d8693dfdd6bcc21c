/*
 * Supplies RefineViewModelConverter instances from a Context provider. Each get() asks the
 * provider for a Context and builds a new converter, and create() makes a new factory on every
 * call, unlike the single shared instance the no-argument factories return.
 */
package com.renretix.listadapters.filters.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefineViewModelConverter_Factory implements Factory<RefineViewModelConverter> {
  private final Provider<Context> contextProvider;

  public RefineViewModelConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RefineViewModelConverter_Factory create(Provider<Context> contextProvider) {
    return new RefineViewModelConverter_Factory(contextProvider);
  }

  public static RefineViewModelConverter newRefineViewModelConverter(Context context) {
    return new RefineViewModelConverter(context);
  }

  @Override
  public RefineViewModelConverter get() {
    return new RefineViewModelConverter(contextProvider.get());
  }
}
