/*
 * Fills the jokerGTMHandler and fwfExecutor fields of a JokerViewModel that already exists.
 * injectMembers fetches one value from each provider and passes it to the matching static setter.
 * The setters can also be called alone with values obtained elsewhere.
 */
package com.renretix.ncr.joker.viewmodel;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JokerViewModel_MembersInjector implements MembersInjector<JokerViewModel> {
  private final Provider<JokerGTMHandler> jokerGTMHandlerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public JokerViewModel_MembersInjector(Provider<JokerGTMHandler> jokerGTMHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.jokerGTMHandlerProvider = jokerGTMHandlerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<JokerViewModel> create(
      Provider<JokerGTMHandler> jokerGTMHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new JokerViewModel_MembersInjector(jokerGTMHandlerProvider, fwfExecutorProvider);
  }

  @Override
  public void injectMembers(JokerViewModel instance) {
    // The handler is set before the executor, and each provider's get runs again on every
    // injectMembers call.
    injectJokerGTMHandler(instance, jokerGTMHandlerProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectJokerGTMHandler(JokerViewModel instance,
      JokerGTMHandler jokerGTMHandler) {
    instance.jokerGTMHandler = jokerGTMHandler;
  }

  /**
   * Writes the field directly with no null check, so a null executor is stored as given.
   */
  public static void injectFwfExecutor(JokerViewModel instance, FwfExecutor fwfExecutor) {
    instance.fwfExecutor = fwfExecutor;
  }
}
