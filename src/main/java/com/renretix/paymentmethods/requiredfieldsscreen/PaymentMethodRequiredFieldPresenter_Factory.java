/*
 * Creates PaymentMethodRequiredFieldPresenter instances for dependency injection. get asks each of
 * the three providers for a value on every call and passes them to the presenter constructor, so
 * each call returns a new presenter. create wraps a set of providers into a factory.
 * newPaymentMethodRequiredFieldPresenter builds a presenter directly from values that are already
 * resolved.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodRequiredFieldPresenter_Factory implements Factory<PaymentMethodRequiredFieldPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<PaymentMethodRequiredFieldStateConverter> stateConverterProvider;

  public PaymentMethodRequiredFieldPresenter_Factory(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<PaymentMethodRequiredFieldStateConverter> stateConverterProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.stateConverterProvider = stateConverterProvider;
  }

  /**
   * Each call constructs a new presenter; whether the session, scheduler and converter it gets are
   * shared depends on the providers passed in.
   */
  @Override
  public PaymentMethodRequiredFieldPresenter get() {
    return new PaymentMethodRequiredFieldPresenter(
        sessionProvider.get(), taskSchedulerProvider.get(), stateConverterProvider.get());
  }

  /**
   * Static way to build the factory, equivalent to calling the constructor with the same three
   * providers.
   */
  public static PaymentMethodRequiredFieldPresenter_Factory create(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<PaymentMethodRequiredFieldStateConverter> stateConverterProvider) {
    return new PaymentMethodRequiredFieldPresenter_Factory(
        sessionProvider, taskSchedulerProvider, stateConverterProvider);
  }

  /** Proxies {@link PaymentMethodRequiredFieldPresenter#PaymentMethodRequiredFieldPresenter} */
  public static PaymentMethodRequiredFieldPresenter newPaymentMethodRequiredFieldPresenter(
      Session session,
      TaskScheduler taskScheduler,
      PaymentMethodRequiredFieldStateConverter stateConverter) {
    return new PaymentMethodRequiredFieldPresenter(session, taskScheduler, stateConverter);
  }
}
