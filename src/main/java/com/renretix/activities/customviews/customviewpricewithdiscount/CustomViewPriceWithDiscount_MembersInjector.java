/*
 * Lets Dagger fill the fontsUtil field of a CustomViewPriceWithDiscount. The constructor or create
 * keeps a Provider, and injectMembers takes one FontsUtil from it and passes it to the static
 * injectFontsUtil, which writes the field directly.
 */
package com.renretix.activities.customviews.customviewpricewithdiscount;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomViewPriceWithDiscount_MembersInjector
        implements MembersInjector<CustomViewPriceWithDiscount> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public CustomViewPriceWithDiscount_MembersInjector(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<CustomViewPriceWithDiscount> create(Provider<FontsUtil> fontsUtilProvider) {
    return new CustomViewPriceWithDiscount_MembersInjector(fontsUtilProvider);
  }

  @Override
  public void injectMembers(CustomViewPriceWithDiscount instance) {
    // get() runs on every injection, so whether views share one FontsUtil depends on how the
    // provider is scoped.
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  public static void injectFontsUtil(CustomViewPriceWithDiscount instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
