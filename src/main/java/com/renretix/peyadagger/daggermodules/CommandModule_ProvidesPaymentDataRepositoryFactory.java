/*
 * Supplies a PaymentDataRepository via CommandModule.providePaymentDataRepository, which needs no
 * inputs. A null return becomes a NullPointerException with the fixed message.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.models.payments.repositories.PaymentDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandModule_ProvidesPaymentDataRepositoryFactory implements Factory<PaymentDataRepository> {
  /**
   * Held for the factory's lifetime and used by every get().
   */
  private final CommandModule module;

  public CommandModule_ProvidesPaymentDataRepositoryFactory(CommandModule module) {
    this.module = module;
  }

  @Override
  public PaymentDataRepository get() {
    // Calls the module on every invocation; whether each caller sees one shared repository is
    // decided by the module or a scope.
    return proxyProvidesPaymentDataRepository(module);
  }

  public static CommandModule_ProvidesPaymentDataRepositoryFactory create(CommandModule module) {
    return new CommandModule_ProvidesPaymentDataRepositoryFactory(module);
  }

  /**
   * Static equivalent for callers holding only the module.
   */
  public static PaymentDataRepository proxyProvidesPaymentDataRepository(CommandModule instance) {
    return Preconditions.checkNotNull(instance.providePaymentDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
