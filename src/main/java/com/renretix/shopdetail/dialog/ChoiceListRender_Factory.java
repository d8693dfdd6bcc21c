/*
 * Supplies ChoiceListRender instances to Dagger by resolving an ImageLoader, a Session and a
 * FontsUtil from stored providers and passing them to the render's constructor. The static create
 * and newChoiceListRender methods offer the same construction from providers or from values
 * already in hand.
 */
package com.renretix.shopdetail.dialog;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceListRender_Factory implements Factory<ChoiceListRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  /**
   * The providers are stored without null checks, so a null one surfaces as a NullPointerException
   * only when get runs.
   */
  public ChoiceListRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  @Override
  public ChoiceListRender get() {
    // Every call builds a new render after querying the providers left to right: image loader,
    // session, fonts.
    return newChoiceListRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get());
  }

  public static ChoiceListRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new ChoiceListRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  public static ChoiceListRender newChoiceListRender(ImageLoader imageLoader, Session session,
      FontsUtil fontsUtil) {
    return new ChoiceListRender(imageLoader, session, fontsUtil);
  }
}
