/*
 * Supplies RepeatOrderDetailAdapter instances through Dagger's Factory interface. Each get() takes
 * a FontsUtil from the provider and builds the adapter through newRepeatOrderDetailAdapter, which
 * callers can also use to construct one directly.
 */
package com.renretix.listadapters;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatOrderDetailAdapter_Factory implements Factory<RepeatOrderDetailAdapter> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public RepeatOrderDetailAdapter_Factory(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  @Override
  public RepeatOrderDetailAdapter get() {
    // Builds a new adapter on every call; nothing is cached here.
    return newRepeatOrderDetailAdapter(fontsUtilProvider.get());
  }

  public static RepeatOrderDetailAdapter_Factory create(Provider<FontsUtil> fontsUtilProvider) {
    return new RepeatOrderDetailAdapter_Factory(fontsUtilProvider);
  }

  public static RepeatOrderDetailAdapter newRepeatOrderDetailAdapter(FontsUtil fontsUtil) {
    return new RepeatOrderDetailAdapter(fontsUtil);
  }
}
