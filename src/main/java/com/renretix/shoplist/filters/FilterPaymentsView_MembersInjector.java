/*
 * Fills FilterPaymentsView's fontsUtil field from a Provider, following Dagger's MembersInjector
 * contract. The static helper writes the field directly, which is why that field cannot be
 * private.
 */
package com.renretix.shoplist.filters;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPaymentsView_MembersInjector implements MembersInjector<FilterPaymentsView> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public FilterPaymentsView_MembersInjector(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<FilterPaymentsView> create(Provider<FontsUtil> fontsUtilProvider) {
    return new FilterPaymentsView_MembersInjector(fontsUtilProvider);
  }

  @Override
  public void injectMembers(FilterPaymentsView instance) {
    // get() is called on every injection, so whether views share one FontsUtil depends on the
    // provider's scope.
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  public static void injectFontsUtil(FilterPaymentsView instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
