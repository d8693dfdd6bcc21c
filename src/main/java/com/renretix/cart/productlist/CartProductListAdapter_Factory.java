/*
 * Builds CartProductListAdapter instances for dependency injection from a LayoutInflaterHelper
 * provider and a FontsUtil provider. get asks both providers on each call and returns a new
 * adapter every time. create wraps the providers, and newCartProductListAdapter builds an adapter
 * directly from ready instances.
 */
package com.renretix.cart.productlist;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartProductListAdapter_Factory implements Factory<CartProductListAdapter> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public CartProductListAdapter_Factory(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<FontsUtil> fontsUtilProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  @Override
  public CartProductListAdapter get() {
    // Both dependencies are fetched when get is called, not when the factory is built.
    return newCartProductListAdapter(layoutInflaterHelperProvider.get(), fontsUtilProvider.get());
  }

  public static CartProductListAdapter_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<FontsUtil> fontsUtilProvider) {
    return new CartProductListAdapter_Factory(layoutInflaterHelperProvider, fontsUtilProvider);
  }

  public static CartProductListAdapter newCartProductListAdapter(
      LayoutInflaterHelper layoutInflaterHelper, FontsUtil fontsUtil) {
    return new CartProductListAdapter(layoutInflaterHelper, fontsUtil);
  }
}
