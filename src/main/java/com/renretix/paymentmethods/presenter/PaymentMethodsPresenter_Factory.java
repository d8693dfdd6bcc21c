/*
 * Dagger factory that builds PaymentMethodsPresenter. Seven dependencies go through the
 * presenter's constructor, and FwfExecutor is set afterwards by field injection. Every get() pulls
 * a value from each provider, so whether instances are shared depends on how those providers are
 * scoped. create wires the providers in, and newPaymentMethodsPresenter constructs a presenter
 * without the field step.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.utils.StringUtils;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.wallet.domain.actions.GetWalletBalance;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; none is resolved until get() runs.
 */
public final class PaymentMethodsPresenter_Factory implements Factory<PaymentMethodsPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<PaymentMethodsVMCreator> viewModelCreatorProvider;

  private final Provider<PaymentMethodsTracking> paymentMethodsTrackingProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<GetWalletBalance> getWalletBalanceProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public PaymentMethodsPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<PaymentMethodsVMCreator> viewModelCreatorProvider,
      Provider<PaymentMethodsTracking> paymentMethodsTrackingProvider,
      Provider<StringUtils> stringUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<GetWalletBalance> getWalletBalanceProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.viewModelCreatorProvider = viewModelCreatorProvider;
    this.paymentMethodsTrackingProvider = paymentMethodsTrackingProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.currentStateProvider = currentStateProvider;
    this.getWalletBalanceProvider = getWalletBalanceProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public PaymentMethodsPresenter get() {
    // Construction comes first because field injection needs an existing instance. The executor is
    // injected right after, so the returned presenter always has it set.
    PaymentMethodsPresenter instance = newPaymentMethodsPresenter(sessionProvider.get(), taskSchedulerProvider.get(), viewModelCreatorProvider.get(), paymentMethodsTrackingProvider.get(), stringUtilsProvider.get(), currentStateProvider.get(), getWalletBalanceProvider.get());
    PaymentMethodsPresenter_MembersInjector.injectFwfExecutor(instance, fwfExecutorProvider.get());
    return instance;
  }

  /**
   * Static entry point; the arguments pass through in the constructor's order.
   */
  public static PaymentMethodsPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<PaymentMethodsVMCreator> viewModelCreatorProvider,
      Provider<PaymentMethodsTracking> paymentMethodsTrackingProvider,
      Provider<StringUtils> stringUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<GetWalletBalance> getWalletBalanceProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new PaymentMethodsPresenter_Factory(sessionProvider, taskSchedulerProvider, viewModelCreatorProvider, paymentMethodsTrackingProvider, stringUtilsProvider, currentStateProvider, getWalletBalanceProvider, fwfExecutorProvider);
  }

  /**
   * Leaves fwfExecutor unset, so direct callers must inject it themselves, for example with
   * PaymentMethodsPresenter_MembersInjector.injectFwfExecutor.
   */
  public static PaymentMethodsPresenter newPaymentMethodsPresenter(Session session,
      TaskScheduler taskScheduler, PaymentMethodsVMCreator viewModelCreator,
      PaymentMethodsTracking paymentMethodsTracking, StringUtils stringUtils,
      CurrentState currentState, GetWalletBalance getWalletBalance) {
    return new PaymentMethodsPresenter(session, taskScheduler, viewModelCreator, paymentMethodsTracking, stringUtils, currentState, getWalletBalance);
  }
}
