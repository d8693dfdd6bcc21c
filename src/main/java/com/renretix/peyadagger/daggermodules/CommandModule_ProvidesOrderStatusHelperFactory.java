/*
 * Produces an OrderStatusHelper from the Application. get() resolves the application provider at
 * call time and passes the result to CommandModule.provideOrderStatusHelper through the static
 * proxy, which throws NullPointerException if no helper comes back.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.presenters.orderstatus.OrderStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesOrderStatusHelperFactory implements Factory<OrderStatusHelper> {
  private final CommandModule module;

  /**
   * The single dependency; it is queried again on each get() rather than captured at construction.
   */
  private final Provider<Application> applicationProvider;

  public CommandModule_ProvidesOrderStatusHelperFactory(CommandModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderStatusHelper get() {
    // Because the provider is read here, a factory built before the Application binding is ready
    // still works, as long as get() is called afterwards.
    return proxyProvidesOrderStatusHelper(module, applicationProvider.get());
  }

  public static CommandModule_ProvidesOrderStatusHelperFactory create(CommandModule module,
      Provider<Application> applicationProvider) {
    return new CommandModule_ProvidesOrderStatusHelperFactory(module, applicationProvider);
  }

  /**
   * Lets a caller that already has an Application build the helper without a Provider. The
   * application argument itself is not checked.
   */
  public static OrderStatusHelper proxyProvidesOrderStatusHelper(CommandModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideOrderStatusHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
