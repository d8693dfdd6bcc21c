/*
 * Sets the image-loader field of an AllianceDetailActivity after it is built. injectMembers takes
 * a fresh value from the held provider on each call and passes it to the static injectImageLoader,
 * which can also be called directly with a ready value.
 */
package com.renretix.loyalties.activities;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceDetailActivity_MembersInjector implements MembersInjector<AllianceDetailActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public AllianceDetailActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AllianceDetailActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new AllianceDetailActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AllianceDetailActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(AllianceDetailActivity instance, ImageLoader imageLoader) {
    // Writes the field directly, so the field must be visible from this package.
    instance.imageLoader = imageLoader;
  }
}
