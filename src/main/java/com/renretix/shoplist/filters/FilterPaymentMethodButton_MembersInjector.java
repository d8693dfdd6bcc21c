/*
 * Sets the fontsUtil field of an existing FilterPaymentMethodButton, as Dagger's MembersInjector.
 * injectMembers takes one FontsUtil from the provider and writes it through the static
 * injectFontsUtil, which assigns the package-visible field directly. resourceHelper is not set
 * here; the button resolves it from Koin.
 */
package com.renretix.shoplist.filters;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPaymentMethodButton_MembersInjector implements MembersInjector<FilterPaymentMethodButton> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public FilterPaymentMethodButton_MembersInjector(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<FilterPaymentMethodButton> create(
      Provider<FontsUtil> fontsUtilProvider) {
    return new FilterPaymentMethodButton_MembersInjector(fontsUtilProvider);
  }

  @Override
  public void injectMembers(FilterPaymentMethodButton instance) {
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  public static void injectFontsUtil(FilterPaymentMethodButton instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
