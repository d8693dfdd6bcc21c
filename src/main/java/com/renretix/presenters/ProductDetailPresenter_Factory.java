/*
 * Builds ProductDetailPresenter objects for Dagger from eight providers: an Android Context and
 * the user Session, along with a scheduler, context and text wrappers, cart tracking, a
 * PrescriptionDataManager and an FwfExecutor. The constructor only stores the providers. get()
 * resolves each provider and passes the results to the static newProductDetailPresenter, which
 * calls the presenter's constructor, so each get() returns a new presenter.
 */
package com.renretix.presenters;

import android.content.Context;

import com.renretix.cart.CartTrackingWrapper;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.prescription.PrescriptionDataManager;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.ShopDetailContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * The Session is taken from its provider when a presenter is built, so each presenter gets
   * whatever session the provider returns at that moment.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  private final Provider<CartTrackingWrapper> cartTrackingWrapperProvider;

  private final Provider<PrescriptionDataManager> prescriptionDataManagerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no Context, Session
   * or other dependency.
   */
  public ProductDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<PrescriptionDataManager> prescriptionDataManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.shopDetailContextWrapperProvider = shopDetailContextWrapperProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
    this.cartTrackingWrapperProvider = cartTrackingWrapperProvider;
    this.prescriptionDataManagerProvider = prescriptionDataManagerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Resolves all eight providers on every call, in the same order as the presenter's constructor
    // parameters.
    return newProductDetailPresenter(contextProvider.get(), sessionProvider.get(), taskSchedulerProvider.get(), shopDetailContextWrapperProvider.get(), verticalTextManagerProvider.get(), cartTrackingWrapperProvider.get(), prescriptionDataManagerProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor, with the same parameter
   * order.
   */
  public static ProductDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<PrescriptionDataManager> prescriptionDataManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new ProductDetailPresenter_Factory(contextProvider, sessionProvider, taskSchedulerProvider, shopDetailContextWrapperProvider, verticalTextManagerProvider, cartTrackingWrapperProvider, prescriptionDataManagerProvider, fwfExecutorProvider);
  }

  /**
   * Builds a presenter straight from concrete dependencies. get() also ends here, so a change to
   * the presenter's constructor only needs to be matched here and in the provider list.
   */
  public static ProductDetailPresenter newProductDetailPresenter(Context context, Session session,
      TaskScheduler taskScheduler, ShopDetailContextWrapper shopDetailContextWrapper,
      VerticalTextManager verticalTextManager, CartTrackingWrapper cartTrackingWrapper,
      PrescriptionDataManager prescriptionDataManager, FwfExecutor fwfExecutor) {
    return new ProductDetailPresenter(context, session, taskScheduler, shopDetailContextWrapper, verticalTextManager, cartTrackingWrapper, prescriptionDataManager, fwfExecutor);
  }
}
