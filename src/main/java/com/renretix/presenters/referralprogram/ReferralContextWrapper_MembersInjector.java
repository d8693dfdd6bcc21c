/*
 * Sets the field-injected verticalTextManager on an existing ReferralContextWrapper, either from
 * the provider it holds, through injectMembers, or from a value passed to the static
 * injectVerticalTextManager that the factory calls.
 */
package com.renretix.presenters.referralprogram;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralContextWrapper_MembersInjector implements MembersInjector<ReferralContextWrapper> {
  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public ReferralContextWrapper_MembersInjector(
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static MembersInjector<ReferralContextWrapper> create(
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new ReferralContextWrapper_MembersInjector(verticalTextManagerProvider);
  }

  @Override
  public void injectMembers(ReferralContextWrapper instance) {
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());
  }

  public static void injectVerticalTextManager(
      ReferralContextWrapper instance, VerticalTextManager verticalTextManager) {
    // A direct assignment to the wrapper's package-private field, which this class can reach
    // because it sits in the same package.
    instance.verticalTextManager = verticalTextManager;
  }
}
