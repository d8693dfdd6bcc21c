/*
 * Implements Dagger's Factory for PreOrderDialogManager. Each get() takes one value from each
 * provider and calls the constructor, so every call returns a new manager. create builds the
 * factory, and newPreOrderDialogManager builds a manager directly from given dependencies.
 */
package com.renretix.shoplist.dialogs;

import android.content.Context;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOrderDialogManager_Factory implements Factory<PreOrderDialogManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public PreOrderDialogManager_Factory(Provider<Context> contextProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.contextProvider = contextProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  @Override
  public PreOrderDialogManager get() {
    // The providers are queried on every call, context first. Whether they return the same objects
    // each time depends on their own bindings.
    return newPreOrderDialogManager(contextProvider.get(), verticalTextManagerProvider.get());
  }

  public static PreOrderDialogManager_Factory create(Provider<Context> contextProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new PreOrderDialogManager_Factory(contextProvider, verticalTextManagerProvider);
  }

  public static PreOrderDialogManager newPreOrderDialogManager(Context context,
      VerticalTextManager verticalTextManager) {
    return new PreOrderDialogManager(context, verticalTextManager);
  }
}
