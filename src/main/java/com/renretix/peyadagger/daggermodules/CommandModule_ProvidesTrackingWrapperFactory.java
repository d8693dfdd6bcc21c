/*
 * Builds a ShopListTrackingWrapper for injection by taking an Application, a
 * BannerPromoGTMHandler, a ShopListDispatcher and a SwimLaneTrackingHandler from their providers
 * and passing them to CommandModule.createShopListTrackingWrapper. The constructor and create only
 * store the module and the four providers. get resolves every provider and routes the values
 * through proxyProvidesTrackingWrapper, which rejects a null result. Nothing is cached here, so
 * each get call runs the module method again.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesTrackingWrapperFactory implements Factory<ShopListTrackingWrapper> {
  private final CommandModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

  private final Provider<ShopListDispatcher> shopListDispatcherProvider;

  private final Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider;

  public CommandModule_ProvidesTrackingWrapperFactory(CommandModule module,
      Provider<Application> applicationProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider,
      Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
    this.shopListDispatcherProvider = shopListDispatcherProvider;
    this.launcherTrackingHandlerProvider = launcherTrackingHandlerProvider;
  }

  public static CommandModule_ProvidesTrackingWrapperFactory create(CommandModule module,
      Provider<Application> applicationProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider,
      Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider) {
    return new CommandModule_ProvidesTrackingWrapperFactory(module, applicationProvider, bannerPromoGTMHandlerProvider, shopListDispatcherProvider, launcherTrackingHandlerProvider);
  }

  /**
   * Static, so it can be called directly with already resolved arguments. A null from the module
   * method raises NullPointerException with the message shown instead of reaching the injection
   * site.
   */
  public static ShopListTrackingWrapper proxyProvidesTrackingWrapper(CommandModule instance,
      Application application, BannerPromoGTMHandler bannerPromoGTMHandler,
      ShopListDispatcher shopListDispatcher, SwimLaneTrackingHandler launcherTrackingHandler) {
    return Preconditions.checkNotNull(instance.createShopListTrackingWrapper(application, bannerPromoGTMHandler, shopListDispatcher, launcherTrackingHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShopListTrackingWrapper get() {
    // Java evaluates arguments left to right, so the providers are asked in the order application,
    // banner handler, dispatcher, then swim-lane handler.
    return proxyProvidesTrackingWrapper(module, applicationProvider.get(), bannerPromoGTMHandlerProvider.get(), shopListDispatcherProvider.get(), launcherTrackingHandlerProvider.get());
  }
}
