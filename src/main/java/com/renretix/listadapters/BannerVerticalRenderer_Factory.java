/*
 * Dependency-injection factory for BannerVerticalRenderer. Each get() call pulls an ImageLoader
 * from the injected provider and passes it to the constructor, so every call yields a new
 * renderer. The static create and newBannerVerticalRenderer methods build the factory or a
 * renderer directly, without a provider.
 */
package com.renretix.listadapters;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerVerticalRenderer_Factory implements Factory<BannerVerticalRenderer> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BannerVerticalRenderer_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public BannerVerticalRenderer get() {
    return newBannerVerticalRenderer(imageLoaderProvider.get());
  }

  public static BannerVerticalRenderer_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new BannerVerticalRenderer_Factory(imageLoaderProvider);
  }

  public static BannerVerticalRenderer newBannerVerticalRenderer(ImageLoader imageLoader) {
    return new BannerVerticalRenderer(imageLoader);
  }
}
