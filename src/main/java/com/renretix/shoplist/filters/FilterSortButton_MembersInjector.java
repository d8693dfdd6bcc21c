/*
 * Fills FilterSortButton's fontsUtil field through Dagger's MembersInjector contract. A caller can
 * go through injectMembers with the stored Provider, or call the static helper with a ready
 * FontsUtil.
 */
package com.renretix.shoplist.filters;

import com.renretix.baseui.utils.ui.FontsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSortButton_MembersInjector implements MembersInjector<FilterSortButton> {
  private final Provider<FontsUtil> fontsUtilProvider;

  public FilterSortButton_MembersInjector(Provider<FontsUtil> fontsUtilProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
  }

  public static MembersInjector<FilterSortButton> create(Provider<FontsUtil> fontsUtilProvider) {
    return new FilterSortButton_MembersInjector(fontsUtilProvider);
  }

  @Override
  public void injectMembers(FilterSortButton instance) {
    // A new get() on each injection; sharing depends on the provider's scope.
    injectFontsUtil(instance, fontsUtilProvider.get());
  }

  public static void injectFontsUtil(FilterSortButton instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }
}
