/*
 * Supplies a CampaignDetailActivity with its ImageLoader field. injectMembers pulls a value from
 * the provider and hands it to the static injectImageLoader, which writes the field directly.
 */
package com.renretix.campaign.screens.detail;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDetailActivity_MembersInjector implements MembersInjector<CampaignDetailActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CampaignDetailActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CampaignDetailActivity> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new CampaignDetailActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CampaignDetailActivity instance) {
    // The provider is asked on every injection, so the provider's own scope decides whether
    // activities share one loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CampaignDetailActivity instance, ImageLoader imageLoader) {
    // This is a direct field write, so imageLoader must stay visible to this package.
    instance.imageLoader = imageLoader;
  }
}
