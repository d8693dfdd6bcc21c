/*
 * Supplies the preOrderDialogManager field of a DiscountsAllianceDetailFragment from a Provider.
 * The constructor or create stores the provider. injectMembers takes one value from it per call
 * and passes it to the static injectPreOrderDialogManager, which only assigns the field. That
 * static method can also be called directly with a ready instance, for example in tests.
 */
package com.renretix.loyalties.fragments;

import com.renretix.shoplist.dialogs.PreOrderDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountsAllianceDetailFragment_MembersInjector implements MembersInjector<DiscountsAllianceDetailFragment> {
  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  public DiscountsAllianceDetailFragment_MembersInjector(
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
  }

  public static MembersInjector<DiscountsAllianceDetailFragment> create(
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    return new DiscountsAllianceDetailFragment_MembersInjector(preOrderDialogManagerProvider);
  }

  @Override
  public void injectMembers(DiscountsAllianceDetailFragment instance) {
    // get runs on each injection, so every fragment instance passed in receives whatever the
    // provider returns at that moment.
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
  }

  public static void injectPreOrderDialogManager(DiscountsAllianceDetailFragment instance,
      PreOrderDialogManager preOrderDialogManager) {
    // A direct assignment to a non-private field, which requires this class to share the
    // fragment's package.
    instance.preOrderDialogManager = preOrderDialogManager;
  }
}
