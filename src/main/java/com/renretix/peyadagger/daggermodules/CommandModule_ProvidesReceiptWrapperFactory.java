/*
 * Builds an OrderStatusReceiptWrapper from a Session, an Application and an OrderStatusHelper. The
 * constructor only stores the module and the three providers. get() resolves each provider and
 * hands the values to the static proxy, which calls CommandModule.provideOrderStatusReceiptWrapper
 * and null-checks the result. Each get() repeats the whole chain, because nothing is cached.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;
import com.renretix.models.models.Session;
import com.renretix.presenters.orderstatus.OrderStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesReceiptWrapperFactory implements Factory<OrderStatusReceiptWrapper> {
  private final CommandModule module;

  /**
   * Read on each get(), never stored as a resolved session.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<OrderStatusHelper> orderStatusHelperProvider;

  /**
   * Session comes before Application here, the reverse of the order status context wrapper
   * factory, and this order runs through create, get and the proxy alike.
   */
  public CommandModule_ProvidesReceiptWrapperFactory(CommandModule module,
      Provider<Session> sessionProvider, Provider<Application> applicationProvider,
      Provider<OrderStatusHelper> orderStatusHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.orderStatusHelperProvider = orderStatusHelperProvider;
  }

  @Override
  public OrderStatusReceiptWrapper get() {
    // The session provider is queried first, then the application, then the helper; if one throws,
    // the later providers are not reached.
    return proxyProvidesReceiptWrapper(module, sessionProvider.get(), applicationProvider.get(), orderStatusHelperProvider.get());
  }

  public static CommandModule_ProvidesReceiptWrapperFactory create(CommandModule module,
      Provider<Session> sessionProvider, Provider<Application> applicationProvider,
      Provider<OrderStatusHelper> orderStatusHelperProvider) {
    return new CommandModule_ProvidesReceiptWrapperFactory(module, sessionProvider, applicationProvider, orderStatusHelperProvider);
  }

  /**
   * Only the returned wrapper is null-checked; the three arguments reach the module exactly as
   * given.
   */
  public static OrderStatusReceiptWrapper proxyProvidesReceiptWrapper(CommandModule instance,
      Session session, Application application, OrderStatusHelper orderStatusHelper) {
    return Preconditions.checkNotNull(instance.provideOrderStatusReceiptWrapper(session, application, orderStatusHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
