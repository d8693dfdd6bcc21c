/*
 * Dagger factory for SwimlanePartnerAdapter. get builds a new adapter on every call from the image
 * loader and shop utils providers. newSwimlanePartnerAdapter does the same from values that are
 * already available, and create wraps the providers.
 */
package com.renretix.shoplist.ui.adapter;

import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimlanePartnerAdapter_Factory implements Factory<SwimlanePartnerAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  public SwimlanePartnerAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.shopUtilsProvider = shopUtilsProvider;
  }

  public static SwimlanePartnerAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    return new SwimlanePartnerAdapter_Factory(imageLoaderProvider, shopUtilsProvider);
  }

  public static SwimlanePartnerAdapter newSwimlanePartnerAdapter(ImageLoader imageLoader,
      ShopUtils shopUtils) {
    return new SwimlanePartnerAdapter(imageLoader, shopUtils);
  }

  @Override
  public SwimlanePartnerAdapter get() {
    // Both providers are queried on each call, so repeated calls yield separate adapters, whatever
    // the providers return.
    return new SwimlanePartnerAdapter(imageLoaderProvider.get(), shopUtilsProvider.get());
  }
}
