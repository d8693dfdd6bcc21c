/*
 * Builds TermsAndConditionAdapter instances for Dagger. get asks the stored provider for a
 * LayoutInflaterHelper and passes it to the adapter constructor.
 */
package com.renretix.listadapters.referralprogram;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionAdapter_Factory implements Factory<TermsAndConditionAdapter> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public TermsAndConditionAdapter_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  @Override
  public TermsAndConditionAdapter get() {
    // Each call asks the provider again and returns a new adapter, so no instance is shared
    // between calls.
    return newTermsAndConditionAdapter(layoutInflaterHelperProvider.get());
  }

  public static TermsAndConditionAdapter_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new TermsAndConditionAdapter_Factory(layoutInflaterHelperProvider);
  }

  /**
   * Static path that constructs the adapter straight from a given helper, without any provider.
   */
  public static TermsAndConditionAdapter newTermsAndConditionAdapter(
      LayoutInflaterHelper layoutInflaterHelper) {
    return new TermsAndConditionAdapter(layoutInflaterHelper);
  }
}
