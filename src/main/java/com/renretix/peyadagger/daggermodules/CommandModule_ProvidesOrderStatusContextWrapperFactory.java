/*
 * Assembles an OrderStatusContextWrapper from six dependencies: Application, Session,
 * OrderStatusHelper, ShopUtils, CurrentState and PaymentMethodsRepository. The constructor only
 * stores the module and six providers, and no dependency is fetched until get(). get() then
 * resolves every provider and hands the values to the static proxy, which calls
 * CommandModule.provideOrderStatusContextWrapper and null-checks the result. Because nothing is
 * cached, each get() queries all six providers again and runs the module method once more.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.utils.ShopUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesOrderStatusContextWrapperFactory implements Factory<OrderStatusContextWrapper> {
  /**
   * Target of the final call; this and the six providers below are the factory's whole state, and
   * none of them changes after construction.
   */
  private final CommandModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Never stored as a resolved value; read on every get().
   */
  private final Provider<Session> sessionProvider;

  private final Provider<OrderStatusHelper> orderStatusHelperProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  /**
   * All six provider types differ, so passing them in the wrong order is a compile error rather
   * than a silent mix-up.
   */
  public CommandModule_ProvidesOrderStatusContextWrapperFactory(CommandModule module,
      Provider<Application> applicationProvider, Provider<Session> sessionProvider,
      Provider<OrderStatusHelper> orderStatusHelperProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.orderStatusHelperProvider = orderStatusHelperProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.currentStateProvider = currentStateProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public OrderStatusContextWrapper get() {
    // Providers resolve left to right: application, session, helper, shop utilities, current
    // state, then payment methods. If one throws, the providers after it are not queried and the
    // module is not called.
    return proxyProvidesOrderStatusContextWrapper(module, applicationProvider.get(), sessionProvider.get(), orderStatusHelperProvider.get(), shopUtilsProvider.get(), currentStateProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  /**
   * Forwards its arguments to the constructor in the same order; add any new dependency to the
   * constructor, create and the proxy together.
   */
  public static CommandModule_ProvidesOrderStatusContextWrapperFactory create(CommandModule module,
      Provider<Application> applicationProvider, Provider<Session> sessionProvider,
      Provider<OrderStatusHelper> orderStatusHelperProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new CommandModule_ProvidesOrderStatusContextWrapperFactory(module, applicationProvider, sessionProvider, orderStatusHelperProvider, shopUtilsProvider, currentStateProvider, paymentMethodsRepositoryProvider);
  }

  /**
   * Only the wrapper the module returns is null-checked; the six dependencies are passed through
   * unchecked, so a null from any provider reaches the module as is.
   */
  public static OrderStatusContextWrapper proxyProvidesOrderStatusContextWrapper(
      CommandModule instance, Application application, Session session,
      OrderStatusHelper orderStatusHelper, ShopUtils shopUtils, CurrentState currentState,
      PaymentMethodsRepository paymentMethodsRepository) {
    return Preconditions.checkNotNull(instance.provideOrderStatusContextWrapper(application, session, orderStatusHelper, shopUtils, currentState, paymentMethodsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
