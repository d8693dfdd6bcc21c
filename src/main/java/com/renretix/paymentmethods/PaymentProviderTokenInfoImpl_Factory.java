/*
 * Dagger factory that builds a PaymentProviderTokenInfoImpl from four injected dependencies. Each
 * get call asks every provider for a value and passes the values to the constructor in a fixed
 * order. Whether instances are shared therefore depends on how the providers are scoped. create
 * wraps a set of providers, while newPaymentProviderTokenInfoImpl builds directly from values
 * already in hand.
 */
package com.renretix.paymentmethods;

import com.renretix.commons.properties.AppProperties;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentProviderTokenInfoImpl_Factory implements Factory<PaymentProviderTokenInfoImpl> {
  private final Provider<LocationDataRepository> locationDataRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  private final Provider<PaymentState> paymentStateProvider;

  public PaymentProviderTokenInfoImpl_Factory(Provider<LocationDataRepository> locationDataRepositoryProvider, Provider<Session> sessionProvider, Provider<AppProperties> appPropertiesProvider, Provider<PaymentState> paymentStateProvider) {
    this.locationDataRepositoryProvider = locationDataRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.appPropertiesProvider = appPropertiesProvider;
    this.paymentStateProvider = paymentStateProvider;
  }

  @Override
  public PaymentProviderTokenInfoImpl get() {
    // Provider values are resolved when get is called, not when the factory is constructed, so the
    // factory can exist before its dependencies are ready.
    return newPaymentProviderTokenInfoImpl(locationDataRepositoryProvider.get(), sessionProvider.get(), appPropertiesProvider.get(), paymentStateProvider.get());
  }

  public static PaymentProviderTokenInfoImpl_Factory create(Provider<LocationDataRepository> locationDataRepositoryProvider, Provider<Session> sessionProvider, Provider<AppProperties> appPropertiesProvider, Provider<PaymentState> paymentStateProvider) {
    return new PaymentProviderTokenInfoImpl_Factory(locationDataRepositoryProvider, sessionProvider, appPropertiesProvider, paymentStateProvider);
  }

  /**
   * Static, so callers that already hold plain instances can construct one without going through
   * providers.
   */
  public static PaymentProviderTokenInfoImpl newPaymentProviderTokenInfoImpl(LocationDataRepository locationDataRepository, Session session, AppProperties appProperties, PaymentState paymentState) {
    return new PaymentProviderTokenInfoImpl(locationDataRepository, session, appProperties, paymentState);
  }
}
