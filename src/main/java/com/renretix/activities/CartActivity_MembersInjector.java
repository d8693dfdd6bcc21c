/*
 * Sets ten dependency fields on a CartActivity, one for each Provider this injector holds. The
 * providers are captured once, through the constructor or the static create factory. Each
 * injectMembers call asks every provider for a value and passes it to the matching static inject
 * method, which writes it straight into the activity's field. Because these are plain field
 * assignments from another class in the same package, those activity fields cannot be private. The
 * static inject methods can also be called on their own to set a single field.
 */
package com.renretix.activities;

import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.cart.productlist.CartProductListAdapter;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.CartPresenter;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.wrappers.CartContextWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  /**
   * One Provider per injected field, kept as a provider rather than a value so the lookup happens
   * at injection time and not when this injector is built. Whether repeated get calls return the
   * same object depends on how each binding is configured.
   */
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CartContextWrapper> cartContextWrapperProvider;

  private final Provider<CartPresenter> presenterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CartProductListAdapter> cartProductListAdapterProvider;

  private final Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider;

  private final Provider<VoucherFlows> voucherFlowsProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ReportHandlerInterface> reportHandlerInterfaceProvider;

  public CartActivity_MembersInjector(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CartContextWrapper> cartContextWrapperProvider, Provider<CartPresenter> presenterProvider,
      Provider<Session> sessionProvider, Provider<CartProductListAdapter> cartProductListAdapterProvider,
      Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider,
      Provider<VoucherFlows> voucherFlowsProvider, Provider<FwfExecutor> fwfExecutorProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.cartContextWrapperProvider = cartContextWrapperProvider;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.cartProductListAdapterProvider = cartProductListAdapterProvider;
    this.ageValidationInstanceMakerProvider = ageValidationInstanceMakerProvider;
    this.voucherFlowsProvider = voucherFlowsProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
    this.currentStateProvider = currentStateProvider;
    this.reportHandlerInterfaceProvider = reportHandlerInterfaceProvider;
  }

  /**
   * Does the same as calling the constructor. Every parameter has a distinct Provider type, so
   * passing them in the wrong order would not compile.
   */
  public static MembersInjector<CartActivity> create(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CartContextWrapper> cartContextWrapperProvider, Provider<CartPresenter> presenterProvider,
      Provider<Session> sessionProvider, Provider<CartProductListAdapter> cartProductListAdapterProvider,
      Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider,
      Provider<VoucherFlows> voucherFlowsProvider, Provider<FwfExecutor> fwfExecutorProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ReportHandlerInterface> reportHandlerInterfaceProvider) {
    return new CartActivity_MembersInjector(taskSchedulerProvider, cartContextWrapperProvider, presenterProvider, sessionProvider, cartProductListAdapterProvider, ageValidationInstanceMakerProvider, voucherFlowsProvider, fwfExecutorProvider, currentStateProvider, reportHandlerInterfaceProvider);
  }

  /**
   * Fetches and assigns the values in a fixed order, task scheduler first and report handler last,
   * so any side effects of the providers' get calls happen in that order. If one get throws, the
   * fields before it are already set and the ones after it are left untouched. This must run
   * before the activity reads any of these fields.
   */
  @Override
  public void injectMembers(CartActivity instance) {
    injectTaskScheduler(instance, taskSchedulerProvider.get());
    injectCartContextWrapper(instance, cartContextWrapperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectCartProductListAdapter(instance, cartProductListAdapterProvider.get());
    injectAgeValidationInstanceMaker(instance, ageValidationInstanceMakerProvider.get());
    injectVoucherFlows(instance, voucherFlowsProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    injectReportHandlerInterface(instance, reportHandlerInterfaceProvider.get());
  }

  /**
   * Assigns the value without a null check, so passing null just clears the field; each of the
   * inject methods below follows the same pattern.
   */
  public static void injectTaskScheduler(CartActivity instance, TaskScheduler taskScheduler) {
    instance.taskScheduler = taskScheduler;
  }

  public static void injectCartContextWrapper(CartActivity instance,
      CartContextWrapper cartContextWrapper) {
    instance.cartContextWrapper = cartContextWrapper;
  }

  public static void injectPresenter(CartActivity instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(CartActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectCartProductListAdapter(CartActivity instance,
      CartProductListAdapter cartProductListAdapter) {
    instance.cartProductListAdapter = cartProductListAdapter;
  }

  public static void injectAgeValidationInstanceMaker(CartActivity instance,
      AgeValidationInstanceMaker ageValidationInstanceMaker) {
    instance.ageValidationInstanceMaker = ageValidationInstanceMaker;
  }

  public static void injectVoucherFlows(CartActivity instance, VoucherFlows voucherFlows) {
    instance.voucherFlows = voucherFlows;
  }

  public static void injectFwfExecutor(CartActivity instance, FwfExecutor fwfExecutor) {
    instance.fwfExecutor = fwfExecutor;
  }

  public static void injectCurrentState(CartActivity instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectReportHandlerInterface(CartActivity instance,
      ReportHandlerInterface reportHandlerInterface) {
    instance.reportHandlerInterface = reportHandlerInterface;
  }
}
