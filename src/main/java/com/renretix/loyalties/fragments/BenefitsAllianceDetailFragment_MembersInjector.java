/*
 * Supplies the preOrderDialogManager field of a BenefitsAllianceDetailFragment from a Provider.
 * The constructor or create stores the provider. injectMembers takes one value from it per call
 * and passes it to the static injectPreOrderDialogManager, which only assigns the field. That
 * static method can also be called directly with a ready instance, for example in tests.
 */
package com.renretix.loyalties.fragments;

import com.renretix.shoplist.dialogs.PreOrderDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenefitsAllianceDetailFragment_MembersInjector implements MembersInjector<BenefitsAllianceDetailFragment> {
  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  public BenefitsAllianceDetailFragment_MembersInjector(
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
  }

  public static MembersInjector<BenefitsAllianceDetailFragment> create(
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    return new BenefitsAllianceDetailFragment_MembersInjector(preOrderDialogManagerProvider);
  }

  @Override
  public void injectMembers(BenefitsAllianceDetailFragment instance) {
    // get is called on every injection; whether each fragment receives a new or a shared manager
    // depends on how the provider is bound.
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
  }

  public static void injectPreOrderDialogManager(BenefitsAllianceDetailFragment instance,
      PreOrderDialogManager preOrderDialogManager) {
    // A plain field assignment; it compiles because the field is non-private and this class sits
    // in the fragment's package.
    instance.preOrderDialogManager = preOrderDialogManager;
  }
}
