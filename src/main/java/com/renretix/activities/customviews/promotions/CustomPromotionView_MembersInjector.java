/*
 * Fills CustomPromotionView's imageLoader field from a provider. injectMembers takes one value
 * from the provider per call and hands it to the static helper, which writes the package-visible
 * field directly.
 */
package com.renretix.activities.customviews.promotions;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPromotionView_MembersInjector implements MembersInjector<CustomPromotionView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CustomPromotionView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CustomPromotionView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CustomPromotionView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CustomPromotionView instance) {
    // A fresh get on each injection, so the provider's scope decides whether views share one
    // loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CustomPromotionView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
