/*
 * Assigns an FwfExecutor to the fwfExecutor field of a CardContainerViewModel after construction.
 * injectMembers obtains the executor from the stored provider and delegates to the static
 * injectFwfExecutor, which overwrites any value the field held.
 */
package com.renretix.checkout.cardform.viewmodel;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardContainerViewModel_MembersInjector implements MembersInjector<CardContainerViewModel> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public CardContainerViewModel_MembersInjector(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<CardContainerViewModel> create(
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new CardContainerViewModel_MembersInjector(fwfExecutorProvider);
  }

  @Override
  public void injectMembers(CardContainerViewModel instance) {
    // Nothing checks the provided value, so a provider that returns null leaves the field null.
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectFwfExecutor(CardContainerViewModel instance, FwfExecutor fwfExecutor) {
    instance.fwfExecutor = fwfExecutor;
  }
}
