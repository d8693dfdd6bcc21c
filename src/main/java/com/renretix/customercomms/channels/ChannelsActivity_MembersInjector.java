/*
 * Dagger members injector that fills seven fields of an existing ChannelsActivity. The constructor
 * and create only keep the providers. injectMembers calls each provider's get once, in declaration
 * order, and routes the result through a static setter that assigns the activity field directly.
 * The static setters can also be called alone to replace a single dependency.
 */
package com.renretix.customercomms.channels;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.models.models.Session;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.converter.ShopListExtrasConverter;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsActivity_MembersInjector implements MembersInjector<ChannelsActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShopRenderer> shopRendererProvider;

  private final Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider;

  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  /**
   * Supplies a RendererAdapter that is stored in the activity's channelRenderer field.
   */
  private final Provider<RendererAdapter> channelRendererProvider;

  /**
   * The Session is fetched at injection time, so the activity keeps whichever Session the provider
   * returned then.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<ShopListExtrasConverter> shopListExtrasConverterProvider;

  /**
   * Stores the providers only; no dependency is created until injectMembers runs.
   */
  public ChannelsActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopRenderer> shopRendererProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider,
      Provider<RendererAdapter> channelRendererProvider, Provider<Session> sessionProvider,
      Provider<ShopListExtrasConverter> shopListExtrasConverterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.shopRendererProvider = shopRendererProvider;
    this.shopsHeaderRendererProvider = shopsHeaderRendererProvider;
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
    this.channelRendererProvider = channelRendererProvider;
    this.sessionProvider = sessionProvider;
    this.shopListExtrasConverterProvider = shopListExtrasConverterProvider;
  }

  /**
   * Same as the constructor; the argument order must match the constructor's parameter order.
   */
  public static MembersInjector<ChannelsActivity> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopRenderer> shopRendererProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider,
      Provider<RendererAdapter> channelRendererProvider, Provider<Session> sessionProvider,
      Provider<ShopListExtrasConverter> shopListExtrasConverterProvider) {
    return new ChannelsActivity_MembersInjector(imageLoaderProvider, shopRendererProvider, shopsHeaderRendererProvider, preOrderDialogManagerProvider, channelRendererProvider, sessionProvider, shopListExtrasConverterProvider);
  }

  @Override
  public void injectMembers(ChannelsActivity instance) {
    // A get call that throws leaves the earlier fields set and the later ones unset. Calling
    // injectMembers again queries every provider anew.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectShopRenderer(instance, shopRendererProvider.get());
    injectShopsHeaderRenderer(instance, shopsHeaderRendererProvider.get());
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
    injectChannelRenderer(instance, channelRendererProvider.get());
    injectSession(instance, sessionProvider.get());
    injectShopListExtrasConverter(instance, shopListExtrasConverterProvider.get());
  }

  public static void injectImageLoader(ChannelsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectShopRenderer(ChannelsActivity instance, ShopRenderer shopRenderer) {
    instance.shopRenderer = shopRenderer;
  }

  public static void injectShopsHeaderRenderer(ChannelsActivity instance,
      ShopsHeaderRenderer shopsHeaderRenderer) {
    instance.shopsHeaderRenderer = shopsHeaderRenderer;
  }

  public static void injectPreOrderDialogManager(ChannelsActivity instance,
      PreOrderDialogManager preOrderDialogManager) {
    instance.preOrderDialogManager = preOrderDialogManager;
  }

  public static void injectChannelRenderer(ChannelsActivity instance,
      RendererAdapter channelRenderer) {
    // The field is assigned with no null check, like the other setters.
    instance.channelRenderer = channelRenderer;
  }

  public static void injectSession(ChannelsActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectShopListExtrasConverter(ChannelsActivity instance,
      ShopListExtrasConverter shopListExtrasConverter) {
    // This is the last field written by injectMembers, so it is set once every other field of the
    // activity has been assigned.
    instance.shopListExtrasConverter = shopListExtrasConverter;
  }
}
