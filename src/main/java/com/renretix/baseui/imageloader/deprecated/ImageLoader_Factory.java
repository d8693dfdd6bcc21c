/*
 * Builds ImageLoader instances for dependency injection. get() reads a Context from the provider
 * on each call, so every call yields a new loader.
 */
package com.renretix.baseui.imageloader.deprecated;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return newImageLoader(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is read until get() runs.
   */
  public static ImageLoader_Factory create(Provider<Context> contextProvider) {
    return new ImageLoader_Factory(contextProvider);
  }

  public static ImageLoader newImageLoader(Context context) {
    return new ImageLoader(context);
  }
}
