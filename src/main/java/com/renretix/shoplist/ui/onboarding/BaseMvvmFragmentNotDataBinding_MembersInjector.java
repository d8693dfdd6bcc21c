/*
 * Dagger members injector that fills the navigationUtils field of a BaseMvvmFragmentNotDataBinding
 * with a NavigationCommandI taken from its provider.
 */
package com.renretix.shoplist.ui.onboarding;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;

import dagger.MembersInjector;

import javax.inject.Provider;

// CHECKSTYLE - Generated file
@SuppressWarnings("squid:S1192")
public final class BaseMvvmFragmentNotDataBinding_MembersInjector implements MembersInjector<BaseMvvmFragmentNotDataBinding> {
  private final Provider<NavigationCommandI> navigationUtilsProvider;

  public BaseMvvmFragmentNotDataBinding_MembersInjector(Provider<NavigationCommandI> navigationUtilsProvider) {
    this.navigationUtilsProvider = navigationUtilsProvider;
  }

  public static MembersInjector<BaseMvvmFragmentNotDataBinding> create(
      Provider<NavigationCommandI> navigationUtilsProvider) {
    return new BaseMvvmFragmentNotDataBinding_MembersInjector(navigationUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragmentNotDataBinding instance) {
    // Calls the provider again on every injectMembers call, so whether fragments share one
    // instance depends on how the provider is scoped.
    injectNavigationUtils(instance, navigationUtilsProvider.get());
  }

  public static void injectNavigationUtils(BaseMvvmFragmentNotDataBinding instance,
      NavigationCommandI navigationUtils) {
    // Static and assigning the field directly, so factories can inject without an injector object;
    // this needs the field to be non-private and reachable from this package.
    instance.navigationUtils = navigationUtils;
  }
}
