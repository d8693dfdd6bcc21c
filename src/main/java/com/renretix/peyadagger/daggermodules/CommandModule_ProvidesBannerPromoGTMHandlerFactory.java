/*
 * Supplies a BannerPromoGTMHandler to Dagger. Each get() delegates to
 * CommandModule.provideBannerPromoGTMHandler and turns a null result into a NullPointerException
 * carrying the fixed message, so null never reaches an injection site.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesBannerPromoGTMHandlerFactory implements Factory<BannerPromoGTMHandler> {
  /**
   * Set once in the constructor and reused by every get(); it is the only state this factory
   * holds.
   */
  private final CommandModule module;

  public CommandModule_ProvidesBannerPromoGTMHandlerFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public BannerPromoGTMHandler get() {
    // Nothing is cached here, so each call runs the module method again.
    return proxyProvidesBannerPromoGTMHandler(module);
  }

  public static CommandModule_ProvidesBannerPromoGTMHandlerFactory create(CommandModule module) {
    return new CommandModule_ProvidesBannerPromoGTMHandlerFactory(module);
  }

  /**
   * Static form of the same lookup with the same null check, for callers that hold only a module
   * instance.
   */
  public static BannerPromoGTMHandler proxyProvidesBannerPromoGTMHandler(CommandModule instance) {
    return Preconditions.checkNotNull(instance.provideBannerPromoGTMHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
