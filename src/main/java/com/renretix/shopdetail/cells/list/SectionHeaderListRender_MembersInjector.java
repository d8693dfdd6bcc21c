/*
 * Injects an image loader, a session and a fonts utility into the fields of a
 * SectionHeaderListRender. injectMembers does this for an instance built elsewhere; the static
 * setters, which SectionHeaderListRender_Factory also calls, set one field at a time. The three
 * Providers are held from construction and queried on every injectMembers call, so each call
 * fetches fresh values and overwrites the fields.
 */
package com.renretix.shopdetail.cells.list;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionHeaderListRender_MembersInjector implements MembersInjector<SectionHeaderListRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public SectionHeaderListRender_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<SectionHeaderListRender> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider) {
    return new SectionHeaderListRender_MembersInjector(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  @Override
  public void injectMembers(SectionHeaderListRender instance) {
    // The setters only assign fields, so no field depends on another being set first; this order
    // matches the factory's get.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSession(instance, sessionProvider.get());
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  /**
   * Writes the field directly, so the renderer's field must be non-private and in this package; a
   * null argument is stored as given.
   */
  public static void injectImageLoader(SectionHeaderListRender instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSession(SectionHeaderListRender instance, Session session) {
    instance.session = session;
  }

  public static void injectFontsUtil(SectionHeaderListRender instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
