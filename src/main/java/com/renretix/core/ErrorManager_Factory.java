/*
 * Dagger factory that builds an ErrorManager around a ConnectionErrorHandler taken from a
 * provider.
 */
package com.renretix.core;

import com.renretix.services.core.connection.ConnectionErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private final Provider<ConnectionErrorHandler> errorHandlerProvider;

  public ErrorManager_Factory(Provider<ConnectionErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorManager get() {
    // Asks the provider for a handler on every call and passes it to newErrorManager, so each get
    // yields a new ErrorManager.
    return newErrorManager(errorHandlerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory each time; unlike the converter factories, no shared
   * instance is kept.
   */
  public static ErrorManager_Factory create(Provider<ConnectionErrorHandler> errorHandlerProvider) {
    return new ErrorManager_Factory(errorHandlerProvider);
  }

  public static ErrorManager newErrorManager(ConnectionErrorHandler errorHandler) {
    return new ErrorManager(errorHandler);
  }
}
