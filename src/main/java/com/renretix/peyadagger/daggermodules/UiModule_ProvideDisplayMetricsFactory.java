/*
 * Supplies DisplayMetrics by taking a Context from its provider and passing it to
 * UiModule.provideDisplayMetrics, which reads them from that context's resources.
 */
package com.renretix.peyadagger.daggermodules;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private final UiModule module;

  private final Provider<Context> contextProvider;

  public UiModule_ProvideDisplayMetricsFactory(UiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UiModule_ProvideDisplayMetricsFactory create(UiModule module,
      Provider<Context> contextProvider) {
    return new UiModule_ProvideDisplayMetricsFactory(module, contextProvider);
  }

  /**
   * A null from the module method raises NullPointerException with this message instead of being
   * injected.
   */
  public static DisplayMetrics proxyProvideDisplayMetrics(UiModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDisplayMetrics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DisplayMetrics get() {
    // The context is resolved again on each call, so the metrics come from whichever Context the
    // provider returns at that moment.
    return proxyProvideDisplayMetrics(module, contextProvider.get());
  }
}
