/*
 * Builds FontsUtil instances for dependency injection. get() takes a Context from the provider
 * each time it is called and constructs a new FontsUtil with it.
 */
package com.renretix.baseui.utils.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontsUtil_Factory implements Factory<FontsUtil> {
  private final Provider<Context> contextProvider;

  public FontsUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontsUtil get() {
    return newFontsUtil(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is read until get() runs.
   */
  public static FontsUtil_Factory create(Provider<Context> contextProvider) {
    return new FontsUtil_Factory(contextProvider);
  }

  public static FontsUtil newFontsUtil(Context context) {
    return new FontsUtil(context);
  }
}
