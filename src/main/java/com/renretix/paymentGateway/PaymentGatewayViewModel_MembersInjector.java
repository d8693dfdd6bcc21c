/*
 * Fills the injectable fields of a PaymentGatewayViewModel. The two providers are captured at
 * construction, and each injectMembers call pulls one value from each and assigns it straight into
 * the view model's fields. The per-field static methods do the same assignment for a single field.
 * They need those fields to be writable from this package.
 */
package com.renretix.paymentGateway;

import com.renretix.models.payments.repositories.PaymentDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentGatewayViewModel_MembersInjector implements MembersInjector<PaymentGatewayViewModel> {
  private final Provider<PaymentGatewayContextWrapper> paymentGatewayContextWrapperProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  public PaymentGatewayViewModel_MembersInjector(
      Provider<PaymentGatewayContextWrapper> paymentGatewayContextWrapperProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    this.paymentGatewayContextWrapperProvider = paymentGatewayContextWrapperProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
  }

  public static MembersInjector<PaymentGatewayViewModel> create(
      Provider<PaymentGatewayContextWrapper> paymentGatewayContextWrapperProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    return new PaymentGatewayViewModel_MembersInjector(paymentGatewayContextWrapperProvider, paymentDataRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentGatewayViewModel instance) {
    // The context wrapper is fetched and assigned before the repository. Each provider is queried
    // once per injected instance.
    injectPaymentGatewayContextWrapper(instance, paymentGatewayContextWrapperProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
  }

  public static void injectPaymentGatewayContextWrapper(PaymentGatewayViewModel instance,
      PaymentGatewayContextWrapper paymentGatewayContextWrapper) {
    // Direct field write, so it overwrites whatever value the view model already held.
    instance.paymentGatewayContextWrapper = paymentGatewayContextWrapper;
  }

  public static void injectPaymentDataRepository(PaymentGatewayViewModel instance,
      PaymentDataRepository paymentDataRepository) {
    // Same direct assignment for the repository. It can be called alone to replace just this
    // dependency.
    instance.paymentDataRepository = paymentDataRepository;
  }
}
