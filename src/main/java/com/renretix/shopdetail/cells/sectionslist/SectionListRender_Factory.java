/*
 * Produces SectionListRender instances for Dagger by resolving an ImageLoader, a Session and a
 * FontsUtil from stored providers and handing them to the render's constructor. The static create
 * and newSectionListRender methods mirror the constructor and get for callers holding providers or
 * plain values.
 */
package com.renretix.shopdetail.cells.sectionslist;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionListRender_Factory implements Factory<SectionListRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  /**
   * Providers are kept as given and not resolved here; resolution waits until get is called.
   */
  public SectionListRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  @Override
  public SectionListRender get() {
    // Each call re-queries all three providers in argument order and returns a new render, so two
    // calls never return the same instance.
    return newSectionListRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get());
  }

  public static SectionListRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new SectionListRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  public static SectionListRender newSectionListRender(ImageLoader imageLoader, Session session,
      FontsUtil fontsUtil) {
    return new SectionListRender(imageLoader, session, fontsUtil);
  }
}
