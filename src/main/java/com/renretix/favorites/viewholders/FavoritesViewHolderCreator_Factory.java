/*
 * Supplies FavoritesViewHolderCreator to Dagger. get resolves the font helper and the layout
 * inflater helper from their providers and passes them to the constructor. The static
 * newFavoritesViewHolderCreator does the same for callers that already hold both objects.
 */
package com.renretix.favorites.viewholders;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewHolderCreator_Factory implements Factory<FavoritesViewHolderCreator> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public FavoritesViewHolderCreator_Factory(Provider<FontsUtil> fontsUtilProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  @Override
  public FavoritesViewHolderCreator get() {
    // Arguments follow the constructor signature, font helper first and inflater helper second.
    // Each get builds a new creator.
    return newFavoritesViewHolderCreator(fontsUtilProvider.get(), layoutInflaterHelperProvider.get());
  }

  public static FavoritesViewHolderCreator_Factory create(Provider<FontsUtil> fontsUtilProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new FavoritesViewHolderCreator_Factory(fontsUtilProvider, layoutInflaterHelperProvider);
  }

  public static FavoritesViewHolderCreator newFavoritesViewHolderCreator(FontsUtil fontsUtil,
      LayoutInflaterHelper layoutInflaterHelper) {
    return new FavoritesViewHolderCreator(fontsUtil, layoutInflaterHelper);
  }
}
