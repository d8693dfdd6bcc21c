/*
 * Fills CustomEmptyView's imageLoader field: injectMembers asks the provider for an instance on
 * each call and assigns it through the static setter.
 */
package com.renretix.shoplist.component;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomEmptyView_MembersInjector implements MembersInjector<CustomEmptyView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CustomEmptyView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CustomEmptyView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CustomEmptyView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CustomEmptyView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares CustomEmptyView's
   * package; it can also be called alone with any loader.
   */
  public static void injectImageLoader(CustomEmptyView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
