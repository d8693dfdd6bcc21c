/*
 * Sets the resourceHelper field of a JokerHeaderCustomView that already exists. injectMembers
 * takes one ResourceHelper from the provider on each call and passes it to injectResourceHelper,
 * which writes the field directly.
 */
package com.renretix.ncr.joker.component;

import com.renretix.baseui.utils.ui.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JokerHeaderCustomView_MembersInjector implements MembersInjector<JokerHeaderCustomView> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public JokerHeaderCustomView_MembersInjector(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<JokerHeaderCustomView> create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new JokerHeaderCustomView_MembersInjector(resourceHelperProvider);
  }

  @Override
  public void injectMembers(JokerHeaderCustomView instance) {
    // The provider is asked on every injection, so whether several views share one ResourceHelper
    // depends on that provider.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectResourceHelper(JokerHeaderCustomView instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
