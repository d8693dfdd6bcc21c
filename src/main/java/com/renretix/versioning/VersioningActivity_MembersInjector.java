/*
 * Fills a VersioningActivity's injected fields. injectMembers takes a presenter and an ImageLoader
 * from its providers and writes each one through a static helper that assigns the field directly.
 */
package com.renretix.versioning;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersioningActivity_MembersInjector implements MembersInjector<VersioningActivity> {
  private final Provider<VersionPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VersioningActivity_MembersInjector(
      Provider<VersionPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VersioningActivity> create(
      Provider<VersionPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VersioningActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VersioningActivity instance) {
    // The presenter is set before the image loader, and each call reads both providers again.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(VersioningActivity instance, VersionPresenter presenter) {
    // Writing the fields directly requires presenter and imageLoader to be non-private in
    // VersioningActivity.
    instance.presenter = presenter;
  }

  public static void injectImageLoader(VersioningActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
