/*
 * Sets the imageLoader field of an OfertonActivity: injectMembers takes one ImageLoader from the
 * provider on each call and stores it through injectImageLoader.
 */
package com.renretix.ncr.oferton.activities;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfertonActivity_MembersInjector implements MembersInjector<OfertonActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public OfertonActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OfertonActivity> create(Provider<ImageLoader> imageLoaderProvider) {
    return new OfertonActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(OfertonActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns straight to the field, so a caller can pass any ImageLoader it already holds without
   * going through the provider.
   */
  public static void injectImageLoader(OfertonActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
