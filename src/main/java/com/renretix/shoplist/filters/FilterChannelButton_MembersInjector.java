/*
 * Fills the fontsUtil and imageLoader fields of an existing FilterChannelButton, as Dagger's
 * MembersInjector. injectMembers takes one value from each provider, fontsUtil first, and assigns
 * it through the static inject methods. Callers may also use those methods to set a single field.
 * The fields are written directly, so they must be visible to this package. Nothing is constructed
 * here; the instance must already exist.
 */
package com.renretix.shoplist.filters;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterChannelButton_MembersInjector implements MembersInjector<FilterChannelButton> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FilterChannelButton_MembersInjector(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FilterChannelButton> create(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FilterChannelButton_MembersInjector(fontsUtilProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FilterChannelButton instance) {
    injectFontsUtil(instance, fontsUtilProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectFontsUtil(FilterChannelButton instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }

  public static void injectImageLoader(FilterChannelButton instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
