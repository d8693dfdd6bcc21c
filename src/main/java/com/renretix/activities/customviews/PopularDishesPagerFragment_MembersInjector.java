/*
 * Fills a PopularDishesPagerFragment's image loader and font helper fields from two providers,
 * either through injectMembers or through the static per-field setters.
 */
package com.renretix.activities.customviews;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularDishesPagerFragment_MembersInjector implements MembersInjector<PopularDishesPagerFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public PopularDishesPagerFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<PopularDishesPagerFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new PopularDishesPagerFragment_MembersInjector(imageLoaderProvider, fontsUtilProvider);
  }

  @Override
  public void injectMembers(PopularDishesPagerFragment instance) {
    // Each call asks both providers again, so whether instances are shared between fragments
    // depends on the providers. imageLoader is assigned before fontsUtil.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  /**
   * These static setters assign one field without going through a provider. They write the
   * fragment's fields directly, so those fields cannot be private.
   */
  public static void injectImageLoader(PopularDishesPagerFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFontsUtil(PopularDishesPagerFragment instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
