/*
 * Sets the presenter, shopUtils and imageLoader fields of FragmentInformation from three
 * Providers. The constructor and create only keep the providers. injectMembers asks each provider
 * once per call and assigns the results in the order presenter, shopUtils, imageLoader. The static
 * inject methods assign one field each to package-visible fields of FragmentInformation, so a
 * single dependency can be set without the others.
 */
package com.renretix.activities;

import com.renretix.presenters.information.InformationPresenter;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentInformation_MembersInjector implements MembersInjector<FragmentInformation> {
  private final Provider<InformationPresenter> presenterProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FragmentInformation_MembersInjector(Provider<InformationPresenter> presenterProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FragmentInformation> create(
      Provider<InformationPresenter> presenterProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FragmentInformation_MembersInjector(presenterProvider, shopUtilsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FragmentInformation instance) {
    injectPresenter(instance, presenterProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(FragmentInformation instance, InformationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShopUtils(FragmentInformation instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }

  public static void injectImageLoader(FragmentInformation instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
