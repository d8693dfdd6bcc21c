/*
 * Sets the presenter's fwfExecutor field from a Dagger provider. It does so either on an existing
 * instance through injectMembers or through the static injectFwfExecutor, which the factory calls
 * after construction.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector implements MembersInjector<PaymentMethodsPresenter> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public PaymentMethodsPresenter_MembersInjector(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new PaymentMethodsPresenter_MembersInjector(fwfExecutorProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectFwfExecutor(PaymentMethodsPresenter instance, FwfExecutor fwfExecutor) {
    // Writes the field directly, so no setter is needed.
    instance.fwfExecutor = fwfExecutor;
  }
}
