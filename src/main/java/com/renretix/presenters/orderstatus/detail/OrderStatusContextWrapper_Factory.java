/*
 * Builds OrderStatusContextWrapper instances for Dagger injection from six stored providers. The
 * providers supply the context, session, helper, shop utilities, current state and payment methods
 * repository. get() pulls one value from each provider and passes them to the static
 * newOrderStatusContextWrapper(), which other code can also call with instances it already has.
 * create() only wraps the providers and builds nothing until get() is called.
 */
package com.renretix.presenters.orderstatus.detail;

import android.content.Context;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.utils.ShopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusContextWrapper_Factory implements Factory<OrderStatusContextWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<OrderStatusHelper> helperProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public OrderStatusContextWrapper_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<OrderStatusHelper> helperProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.currentStateProvider = currentStateProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public OrderStatusContextWrapper get() {
    // Each get() queries all six providers again and builds a new wrapper. Because the wrapper
    // keeps its own intentService and intentFilter, initTrackingService() must be called on the
    // same instance that later starts, stops or registers tracking.
    return newOrderStatusContextWrapper(contextProvider.get(), sessionProvider.get(), helperProvider.get(), shopUtilsProvider.get(), currentStateProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  public static OrderStatusContextWrapper_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<OrderStatusHelper> helperProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new OrderStatusContextWrapper_Factory(contextProvider, sessionProvider, helperProvider, shopUtilsProvider, currentStateProvider, paymentMethodsRepositoryProvider);
  }

  /**
   * The arguments must be in the same order as the wrapper's constructor. Swapping two of them
   * that share a type would not cause a compile error, but none of the six parameters here share a
   * type.
   */
  public static OrderStatusContextWrapper newOrderStatusContextWrapper(Context context,
      Session session, OrderStatusHelper helper, ShopUtils shopUtils, CurrentState currentState,
      PaymentMethodsRepository paymentMethodsRepository) {
    return new OrderStatusContextWrapper(context, session, helper, shopUtils, currentState, paymentMethodsRepository);
  }
}
