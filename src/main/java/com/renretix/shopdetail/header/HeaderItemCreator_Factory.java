/*
 * Dagger factory that builds a new HeaderItemCreator on each get call. create only stores the
 * three providers, so Context, LayoutInflaterHelper and ShopUtils are fetched at get time.
 * newHeaderItemCreator skips the providers and takes values that are already resolved.
 */
package com.renretix.shopdetail.header;

import android.content.Context;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.ShopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderItemCreator_Factory implements Factory<HeaderItemCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  public HeaderItemCreator_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    this.contextProvider = contextProvider;
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    this.shopUtilsProvider = shopUtilsProvider;
  }

  @Override
  public HeaderItemCreator get() {
    // Arguments follow the constructor's order of context, layoutInflaterHelper, shopUtils. Each
    // provider is asked once per get.
    return new HeaderItemCreator(contextProvider.get(), layoutInflaterHelperProvider.get(), shopUtilsProvider.get());
  }

  /**
   * A new factory wraps the providers on each call, unlike the shared-instance factories that need
   * no providers.
   */
  public static HeaderItemCreator_Factory create(Provider<Context> contextProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    return new HeaderItemCreator_Factory(contextProvider, layoutInflaterHelperProvider, shopUtilsProvider);
  }

  /** Proxies {@link HeaderItemCreator#HeaderItemCreator} */
  public static HeaderItemCreator newHeaderItemCreator(Context context,
      LayoutInflaterHelper layoutInflaterHelper, ShopUtils shopUtils) {
    return new HeaderItemCreator(context, layoutInflaterHelper, shopUtils);
  }
}
