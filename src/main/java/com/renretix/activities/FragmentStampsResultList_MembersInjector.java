/*
 * Dagger members injector that sets the package-visible imageLoader and shopUtils fields of
 * FragmentStampsResultList from their providers.
 */
package com.renretix.activities;

import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentStampsResultList_MembersInjector implements MembersInjector<FragmentStampsResultList> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  public FragmentStampsResultList_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.shopUtilsProvider = shopUtilsProvider;
  }

  public static MembersInjector<FragmentStampsResultList> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<ShopUtils> shopUtilsProvider) {
    return new FragmentStampsResultList_MembersInjector(imageLoaderProvider, shopUtilsProvider);
  }

  @Override
  public void injectMembers(FragmentStampsResultList instance) {
    // Reads each provider once per call, so each injected instance gets whatever its provider
    // returns at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
  }

  public static void injectImageLoader(FragmentStampsResultList instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectShopUtils(FragmentStampsResultList instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }
}
