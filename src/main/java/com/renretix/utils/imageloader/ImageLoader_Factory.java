/*
 * Dagger factory that builds a new ImageLoader on each get(), reading the Context from its
 * provider every time; create() wraps a provider, and newImageLoader() builds an instance
 * directly.
 */
package com.renretix.utils.imageloader;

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

  public static ImageLoader_Factory create(Provider<Context> contextProvider) {
    return new ImageLoader_Factory(contextProvider);
  }

  public static ImageLoader newImageLoader(Context context) {
    return new ImageLoader(context);
  }
}
