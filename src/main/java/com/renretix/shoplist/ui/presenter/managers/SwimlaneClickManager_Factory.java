/*
 * A Dagger Factory for SwimlaneClickManager that holds one Provider for each constructor argument.
 * Each get call builds a new manager and reads every Provider afresh, so each dependency is
 * whatever its Provider returns at that moment. The static methods either wrap the Providers in a
 * new factory or build a manager straight from ready instances.
 */
package com.renretix.shoplist.ui.presenter.managers;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimlaneClickManager_Factory implements Factory<SwimlaneClickManager> {
  private final Provider<Session> sessionProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ShopListContextWrapper> contextWrapperProvider;

  private final Provider<ShopListTrackingWrapper> trackingWrapperProvider;

  /**
   * Only stores the five Providers; nothing is resolved until get.
   */
  public SwimlaneClickManager_Factory(Provider<Session> sessionProvider,
      Provider<CurrentState> currentStateProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.currentStateProvider = currentStateProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
  }

  /**
   * Creates a fresh SwimlaneClickManager per call. GetRestaurantTask is not among these Providers
   * because the constructor fetches it from Koin.
   */
  @Override
  public SwimlaneClickManager get() {
    return new SwimlaneClickManager(sessionProvider.get(), currentStateProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), trackingWrapperProvider.get());
  }

  /**
   * Wraps the same five Providers in a new factory instance on every call.
   */
  public static SwimlaneClickManager_Factory create(Provider<Session> sessionProvider,
      Provider<CurrentState> currentStateProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    return new SwimlaneClickManager_Factory(sessionProvider, currentStateProvider, taskSchedulerProvider, contextWrapperProvider, trackingWrapperProvider);
  }

  /**
   * Builds a manager directly from instances, bypassing the Providers; the constructor still
   * resolves GetRestaurantTask through Koin.
   */
  public static SwimlaneClickManager newSwimlaneClickManager(Session session,
      CurrentState currentState, TaskScheduler taskScheduler, ShopListContextWrapper contextWrapper,
      ShopListTrackingWrapper trackingWrapper) {
    return new SwimlaneClickManager(session, currentState, taskScheduler, contextWrapper, trackingWrapper);
  }
}
