/*
 * Creates PopularDishesSectionRender objects for Dagger from an ImageLoader, a Session and a
 * FontsUtil, each pulled from its own provider at request time. The get method and the static
 * newPopularDishesSectionRender both end in the same constructor call, so either path yields an
 * identically wired render.
 */
package com.renretix.shopdetail.cells.populardishes;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularDishesSectionRender_Factory implements Factory<PopularDishesSectionRender> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  /**
   * The parameter order here (image loader, session, fonts) is the order forwarded to the render's
   * constructor, so reordering one without the other would mismatch the arguments.
   */
  public PopularDishesSectionRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  @Override
  public PopularDishesSectionRender get() {
    // Nothing is cached: each get resolves all three providers anew and returns a distinct render.
    return newPopularDishesSectionRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get());
  }

  public static PopularDishesSectionRender_Factory create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider) {
    return new PopularDishesSectionRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a render directly without going
   * through any provider.
   */
  public static PopularDishesSectionRender newPopularDishesSectionRender(ImageLoader imageLoader, Session session,
      FontsUtil fontsUtil) {
    return new PopularDishesSectionRender(imageLoader, session, fontsUtil);
  }
}
