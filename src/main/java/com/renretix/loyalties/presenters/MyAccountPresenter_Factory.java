/*
 * Builds MyAccountPresenter instances from seven providers, one for each constructor parameter, in
 * the same order as the constructor. get asks each provider for a value and constructs a new
 * presenter on every call, while create only wraps the providers in a factory and
 * newMyAccountPresenter builds from ready instances. The repositories the presenter fetches from
 * the Koin container are not supplied here.
 */
package com.renretix.loyalties.presenters;

import com.renretix.commons.flows.chat.ChatFlows;
import com.renretix.configuration.ConfigMigration;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.loyalties.tracking.handlers.MyAccountTrackingHandler;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per presenter constructor argument.
 */
public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<MyAccountTrackingHandler> trackingHandlerProvider;

  private final Provider<ConfigMigration> configMigrationProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  private final Provider<ChatFlows> chatFlowsProvider;

  /**
   * The providers are stored as given and are not read until get is called.
   */
  public MyAccountPresenter_Factory(Provider<Session> sessionProvider,
                                    Provider<TaskScheduler> taskSchedulerProvider,
                                    Provider<MyAccountTrackingHandler> trackingHandlerProvider,
                                    Provider<ConfigMigration> configMigrationProvider,
                                    Provider<CurrentState> currentStateProvider,
                                    Provider<FwfExecutor> fwfExecutorProvider,
                                    Provider<ChatFlows> chatFlowsProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.configMigrationProvider = configMigrationProvider;
    this.currentStateProvider = currentStateProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
    this.chatFlowsProvider = chatFlowsProvider;
  }

  /**
   * Builds a factory that stores the seven providers and creates nothing yet.
   */
  public static MyAccountPresenter_Factory create(Provider<Session> sessionProvider,
                                                  Provider<TaskScheduler> taskSchedulerProvider,
                                                  Provider<MyAccountTrackingHandler> trackingHandlerProvider,
                                                  Provider<ConfigMigration> configMigrationProvider,
                                                  Provider<CurrentState> currentStateProvider,
                                                  Provider<FwfExecutor> fwfExecutorProvider,
                                                  Provider<ChatFlows> chatFlowsProvider) {
    return new MyAccountPresenter_Factory(sessionProvider, taskSchedulerProvider, trackingHandlerProvider, configMigrationProvider, currentStateProvider, fwfExecutorProvider, chatFlowsProvider);
  }

  /**
   * Passes ready instances straight to the constructor without going through any provider.
   */
  public static MyAccountPresenter newMyAccountPresenter(Session session,
      TaskScheduler taskScheduler, MyAccountTrackingHandler trackingHandler,
      ConfigMigration configMigration, CurrentState currentState, FwfExecutor fwfExecutor,
      ChatFlows chatFlows) {
    return new MyAccountPresenter(session, taskScheduler, trackingHandler, configMigration, currentState, fwfExecutor, chatFlows);
  }

  /**
   * No instance is cached, so each call yields a new presenter built from whatever the providers
   * return at that moment.
   */
  @Override
  public MyAccountPresenter get() {
    return new MyAccountPresenter(sessionProvider.get(), taskSchedulerProvider.get(), trackingHandlerProvider.get(), configMigrationProvider.get(), currentStateProvider.get(), fwfExecutorProvider.get(), chatFlowsProvider.get());
  }
}
