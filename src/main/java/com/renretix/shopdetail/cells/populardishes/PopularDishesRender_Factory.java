/*
 * Supplies PopularDishesRender instances to Dagger by resolving a Session, a FontsUtil and
 * DisplayMetrics from three stored providers and passing them to the render's constructor. The
 * static create and newPopularDishesRender methods give the same construction, the first from
 * providers and the second from values already resolved.
 */
package com.renretix.shopdetail.cells.populardishes;

import android.util.DisplayMetrics;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularDishesRender_Factory implements Factory<PopularDishesRender> {
  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<DisplayMetrics> metricsProvider;

  /**
   * Providers are stored without null checks, so a null one only fails with a NullPointerException
   * once get runs.
   */
  public PopularDishesRender_Factory(Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider, Provider<DisplayMetrics> metricsProvider) {
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public PopularDishesRender get() {
    // Java evaluates the arguments left to right, so the Session is resolved first, then the fonts
    // and then the metrics, and a new render is built on each call.
    return newPopularDishesRender(sessionProvider.get(), fontsUtilProvider.get(), metricsProvider.get());
  }

  public static PopularDishesRender_Factory create(Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider, Provider<DisplayMetrics> metricsProvider) {
    return new PopularDishesRender_Factory(sessionProvider, fontsUtilProvider, metricsProvider);
  }

  public static PopularDishesRender newPopularDishesRender(Session session, FontsUtil fontsUtil,
      DisplayMetrics metrics) {
    return new PopularDishesRender(session, fontsUtil, metrics);
  }
}
