/*
 * Builds LastProductSectionRender instances for Dagger from three injected Providers: an image
 * loader, the session and a fonts utility. The factory keeps the Providers and, on each get, takes
 * one value from each and passes them to the renderer's constructor, producing a new renderer per
 * call. The static helper accepts the three values directly.
 */
package com.renretix.shopdetail.cells.lastproducts;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastProductSectionRender_Factory implements Factory<LastProductSectionRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public LastProductSectionRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static LastProductSectionRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new LastProductSectionRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  public static LastProductSectionRender newLastProductSectionRender(ImageLoader imageLoader,
      Session session, FontsUtil fontsUtil) {
    return new LastProductSectionRender(imageLoader, session, fontsUtil);
  }

  @Override
  public LastProductSectionRender get() {
    // The arguments follow the constructor's order: image loader, session, then fonts utility.
    return new LastProductSectionRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get());
  }
}
