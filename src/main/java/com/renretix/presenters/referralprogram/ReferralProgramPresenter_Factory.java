/*
 * Creates ReferralProgramPresenter instances for Dagger. Every get() asks each of its five
 * providers for a value and passes them to the presenter's constructor in a fixed order: session,
 * task scheduler, referral context wrapper, tracking wrapper and app properties. No
 * field-injection step follows construction here, unlike ReferralContextWrapper_Factory, so
 * everything the presenter needs arrives through its constructor.
 */
package com.renretix.presenters.referralprogram;

import com.renretix.commons.properties.AppProperties;
import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralProgramPresenter_Factory implements Factory<ReferralProgramPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ReferralContextWrapper> contextWrapperProvider;

  private final Provider<ReferralTrackingWrapper> trackingWrapperProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  /**
   * Only stores the providers; nothing is resolved at this point.
   */
  public ReferralProgramPresenter_Factory(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ReferralContextWrapper> contextWrapperProvider,
      Provider<ReferralTrackingWrapper> trackingWrapperProvider,
      Provider<AppProperties> appPropertiesProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public ReferralProgramPresenter get() {
    // Each call asks every provider again, so whether two presenters share a session or wrapper
    // depends on how each provider is scoped.
    return newReferralProgramPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), trackingWrapperProvider.get(), appPropertiesProvider.get());
  }

  public static ReferralProgramPresenter_Factory create(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ReferralContextWrapper> contextWrapperProvider,
      Provider<ReferralTrackingWrapper> trackingWrapperProvider,
      Provider<AppProperties> appPropertiesProvider) {
    // A static entry point that only wraps the given providers in a new factory.
    return new ReferralProgramPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider, trackingWrapperProvider, appPropertiesProvider);
  }

  /**
   * The argument order here must match the presenter constructor's parameters, since all five are
   * passed positionally.
   */
  public static ReferralProgramPresenter newReferralProgramPresenter(Session session,
      TaskScheduler taskScheduler, ReferralContextWrapper contextWrapper,
      ReferralTrackingWrapper trackingWrapper, AppProperties appProperties) {
    return new ReferralProgramPresenter(session, taskScheduler, contextWrapper, trackingWrapper, appProperties);
  }
}
