/*
 * Builds a ShopListContextWrapper from an Application and a PaymentMethodsRepository. The
 * constructor only stores the module and the two providers, and no dependency is fetched until
 * get(). get() then resolves both providers and passes the results to
 * CommandModule.provideShopListContextWrapper through the static proxy. The proxy rejects a null
 * wrapper with a NullPointerException.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesContextWrapperFactory implements Factory<ShopListContextWrapper> {
  private final CommandModule module;

  /**
   * Queried on every get() rather than at construction, so each wrapper receives whatever instance
   * the provider hands out at that moment.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Also read lazily inside get(); this factory never keeps the repository itself.
   */
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public CommandModule_ProvidesContextWrapperFactory(CommandModule module,
      Provider<Application> applicationProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public ShopListContextWrapper get() {
    // Java evaluates arguments left to right, so the application provider is asked before the
    // repository provider; if the first throws, the second is never queried.
    return proxyProvidesContextWrapper(module, applicationProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  public static CommandModule_ProvidesContextWrapperFactory create(CommandModule module,
      Provider<Application> applicationProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new CommandModule_ProvidesContextWrapperFactory(module, applicationProvider, paymentMethodsRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller can build the wrapper without any Provider.
   * Only the module's result is null-checked; the arguments are passed on as given.
   */
  public static ShopListContextWrapper proxyProvidesContextWrapper(CommandModule instance,
      Application application, PaymentMethodsRepository paymentMethodsRepository) {
    return Preconditions.checkNotNull(instance.provideShopListContextWrapper(application, paymentMethodsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
