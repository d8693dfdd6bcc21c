/*
 * Assigns CustomViewNavigationSection's navigationSectionAdapter field from a Dagger Provider.
 * injectMembers fetches a value from the provider each time it runs and passes it to the static
 * setter.
 */
package com.renretix.shopdetail.navigationsection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomViewNavigationSection_MembersInjector implements MembersInjector<CustomViewNavigationSection> {
  private final Provider<NavigationSectionAdapter> navigationSectionAdapterProvider;

  public CustomViewNavigationSection_MembersInjector(
      Provider<NavigationSectionAdapter> navigationSectionAdapterProvider) {
    this.navigationSectionAdapterProvider = navigationSectionAdapterProvider;
  }

  public static MembersInjector<CustomViewNavigationSection> create(
      Provider<NavigationSectionAdapter> navigationSectionAdapterProvider) {
    return new CustomViewNavigationSection_MembersInjector(navigationSectionAdapterProvider);
  }

  @Override
  public void injectMembers(CustomViewNavigationSection instance) {
    // Takes whatever the provider returns at this moment. Injecting twice replaces the earlier
    // adapter reference.
    injectNavigationSectionAdapter(instance, navigationSectionAdapterProvider.get());
  }

  /**
   * A direct field write, so navigationSectionAdapter must be non-private and non-final. Being
   * static, it lets a caller set an already-built adapter without any provider.
   */
  public static void injectNavigationSectionAdapter(CustomViewNavigationSection instance,
      NavigationSectionAdapter navigationSectionAdapter) {
    instance.navigationSectionAdapter = navigationSectionAdapter;
  }
}
