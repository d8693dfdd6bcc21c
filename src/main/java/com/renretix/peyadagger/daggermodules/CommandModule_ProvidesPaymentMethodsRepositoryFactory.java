/*
 * Supplies a PaymentMethodsRepository through CommandModule.providePaymentMethodsRepository, which
 * draws on no other providers, and throws NullPointerException if the module returns null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesPaymentMethodsRepositoryFactory implements Factory<PaymentMethodsRepository> {
  /**
   * Set once in the constructor and reused on each get().
   */
  private final CommandModule module;

  public CommandModule_ProvidesPaymentMethodsRepositoryFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsRepository get() {
    // No caching here, so each request reaches the module method again.
    return proxyProvidesPaymentMethodsRepository(module);
  }

  public static CommandModule_ProvidesPaymentMethodsRepositoryFactory create(CommandModule module) {
    return new CommandModule_ProvidesPaymentMethodsRepositoryFactory(module);
  }

  /**
   * Static form of the same null-checked lookup, usable without a factory instance.
   */
  public static PaymentMethodsRepository proxyProvidesPaymentMethodsRepository(
      CommandModule instance) {
    return Preconditions.checkNotNull(instance.providePaymentMethodsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
