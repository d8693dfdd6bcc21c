/*
 * Builds GroceriesShopItemRender objects for Dagger through constructor injection. The factory
 * keeps three providers, for the image loader, the session and the font helper; get() resolves
 * them and passes the results to the renderer's constructor, while newGroceriesShopItemRender()
 * takes values the caller already holds.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.item;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceriesShopItemRender_Factory implements Factory<GroceriesShopItemRender> {

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  public GroceriesShopItemRender_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static GroceriesShopItemRender_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Session> sessionProvider, Provider<FontsUtil> fontsUtilProvider) {
    return new GroceriesShopItemRender_Factory(imageLoaderProvider, sessionProvider, fontsUtilProvider);}

  public static GroceriesShopItemRender newGroceriesShopItemRender(ImageLoader imageLoader,
      Session session, FontsUtil fontsUtil) {
    return new GroceriesShopItemRender(imageLoader, session, fontsUtil);}

  @Override
  public GroceriesShopItemRender get() {
    // Providers are read in constructor-argument order (image loader, session, fonts) and asked
    // again on every call, so each renderer may receive fresh dependencies unless a provider is
    // scoped.
    return new GroceriesShopItemRender(imageLoaderProvider.get(), sessionProvider.get(), fontsUtilProvider.get());}
}
