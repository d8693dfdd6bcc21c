/*
 * Supplies ShareSocialAdapter instances to Dagger: get pulls a LayoutInflaterHelper from the
 * provider and builds an adapter with it.
 */
package com.renretix.listadapters.referralprogram;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSocialAdapter_Factory implements Factory<ShareSocialAdapter> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public ShareSocialAdapter_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  @Override
  public ShareSocialAdapter get() {
    // Nothing is cached: every call builds a separate adapter.
    return newShareSocialAdapter(layoutInflaterHelperProvider.get());
  }

  public static ShareSocialAdapter_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new ShareSocialAdapter_Factory(layoutInflaterHelperProvider);
  }

  /**
   * Builds the adapter directly from a helper, skipping the provider.
   */
  public static ShareSocialAdapter newShareSocialAdapter(LayoutInflaterHelper layoutInflaterHelper) {
    return new ShareSocialAdapter(layoutInflaterHelper);
  }
}
