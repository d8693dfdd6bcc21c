/*
 * Builds LastProductRender instances for Dagger from four injected Providers: an image loader, the
 * session, a fonts utility and Android display metrics. The Providers are stored at construction.
 * Each get call pulls one value from every Provider and passes them to the renderer's constructor
 * in that order, so every call yields a new renderer. newLastProductRender lets a caller supply
 * the four values directly, without any Provider.
 */
package com.renretix.shopdetail.cells.lastproducts;

import android.util.DisplayMetrics;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastProductRender_Factory implements Factory<LastProductRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<DisplayMetrics> metricsProvider;

  public LastProductRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider,
      Provider<DisplayMetrics> metricsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
    this.metricsProvider = metricsProvider;
  }

  public static LastProductRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider,
      Provider<DisplayMetrics> metricsProvider) {
    return new LastProductRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider, metricsProvider);
  }

  public static LastProductRender newLastProductRender(ImageLoader imageLoader, Session session,
      FontsUtil fontsUtil, DisplayMetrics metrics) {
    return new LastProductRender(imageLoader, session, fontsUtil, metrics);
  }

  @Override
  public LastProductRender get() {
    // The Providers are resolved here rather than in the constructor, so their values are fetched
    // only when a renderer is actually requested.
    return new LastProductRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get(), metricsProvider.get());
  }
}
