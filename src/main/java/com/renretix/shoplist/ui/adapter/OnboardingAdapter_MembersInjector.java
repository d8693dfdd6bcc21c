/*
 * Sets the imageLoader field of an existing OnboardingAdapter. injectMembers fetches a value from
 * the provider on each call, and OnboardingAdapter_Factory calls the static injectImageLoader
 * directly right after it constructs an adapter.
 */
package com.renretix.shoplist.ui.adapter;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingAdapter_MembersInjector implements MembersInjector<OnboardingAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public OnboardingAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OnboardingAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new OnboardingAdapter_MembersInjector(imageLoaderProvider);
  }

  public static void injectImageLoader(OnboardingAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(OnboardingAdapter instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
