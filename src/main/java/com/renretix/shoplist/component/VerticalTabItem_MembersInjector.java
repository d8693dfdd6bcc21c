/*
 * Fills VerticalTabItem's fontsUtil and imageLoader fields: injectMembers asks each provider once
 * per call, fontsUtil first, and assigns the values through the two static setters.
 */
package com.renretix.shoplist.component;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerticalTabItem_MembersInjector implements MembersInjector<VerticalTabItem> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VerticalTabItem_MembersInjector(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VerticalTabItem> create(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VerticalTabItem_MembersInjector(fontsUtilProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VerticalTabItem instance) {
    injectFontsUtil(instance, fontsUtilProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the package-visible field directly, so either field can be set alone without the other
   * provider.
   */
  public static void injectFontsUtil(VerticalTabItem instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }

  public static void injectImageLoader(VerticalTabItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
