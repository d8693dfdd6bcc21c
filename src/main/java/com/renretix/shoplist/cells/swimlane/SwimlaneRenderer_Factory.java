/*
 * Supplies SwimlaneRenderer objects through constructor injection. The factory holds one provider
 * per constructor argument, in the same order as the constructor: image loader, display metrics,
 * shop utilities, CurrentState and ProviderOrderInProgressViewHolder. get() resolves all five and
 * constructs a renderer; newSwimlaneRenderer() does the same from values the caller already has.
 */
package com.renretix.shoplist.cells.swimlane;

import android.util.DisplayMetrics;

import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.ProviderOrderInProgressViewHolder;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimlaneRenderer_Factory implements Factory<SwimlaneRenderer> {

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<CurrentState> currentStateProvider;

  /**
   * Its getViewHolder() builds order-status holders in SwimlaneAdapter; here it is only passed
   * through to the renderer.
   */
  private final Provider<ProviderOrderInProgressViewHolder> providerOrderInProgressViewHolderProvider;

  public SwimlaneRenderer_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ProviderOrderInProgressViewHolder> providerOrderInProgressViewHolderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.currentStateProvider = currentStateProvider;
    this.providerOrderInProgressViewHolderProvider = providerOrderInProgressViewHolderProvider;
  }

  /**
   * Stores the providers without resolving them, so no dependency is created until get() runs.
   */
  public static SwimlaneRenderer_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ProviderOrderInProgressViewHolder> providerOrderInProgressViewHolderProvider) {
    return new SwimlaneRenderer_Factory(imageLoaderProvider, displayMetricsProvider, shopUtilsProvider, currentStateProvider, providerOrderInProgressViewHolderProvider);}

  public static SwimlaneRenderer newSwimlaneRenderer(ImageLoader imageLoader,
      DisplayMetrics displayMetrics, ShopUtils shopUtils, CurrentState currentState,
      ProviderOrderInProgressViewHolder providerOrderInProgressViewHolder) {
    return new SwimlaneRenderer(imageLoader, displayMetrics, shopUtils, currentState, providerOrderInProgressViewHolder);}

  @Override
  public SwimlaneRenderer get() {
    // Each call asks all five providers again, in argument order, and returns a new renderer; the
    // factory caches nothing.
    return new SwimlaneRenderer(imageLoaderProvider.get(), displayMetricsProvider.get(), shopUtilsProvider.get(), currentStateProvider.get(), providerOrderInProgressViewHolderProvider.get());}
}
