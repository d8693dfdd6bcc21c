/*
 * Builds SectionHeaderListRender for Dagger by field injection rather than constructor arguments.
 * get calls the no-argument constructor, then sets the image loader, session and fonts utility
 * through SectionHeaderListRender_MembersInjector's static setters. newSectionHeaderListRender
 * returns a renderer with those fields unset, so its caller must fill them, for example with that
 * members injector.
 */
package com.renretix.shopdetail.cells.list;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionHeaderListRender_Factory implements Factory<SectionHeaderListRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public SectionHeaderListRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static SectionHeaderListRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new SectionHeaderListRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  public static SectionHeaderListRender newSectionHeaderListRender() {
    return new SectionHeaderListRender();
  }

  @Override
  public SectionHeaderListRender get() {
    // All three fields are set before the instance is returned, so callers of get hold a null
    // dependency only if a Provider returned null.
    SectionHeaderListRender instance = new SectionHeaderListRender();
    SectionHeaderListRender_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SectionHeaderListRender_MembersInjector.injectSession(instance, sessionProvider.get());
    SectionHeaderListRender_MembersInjector.injectFontsUtil(instance, fontsUtilProvider.get());
    return instance;
  }
}
