/*
 * Supplies ChatPresenter instances to Dagger from three providers: the session, a task scheduler
 * and a ChatContextWrapper. Each get() resolves all three anew and constructs a separate
 * presenter, so two presenters share only what the providers themselves hand out twice.
 */
package com.renretix.presenters.chat;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ChatContextWrapper> chatContextWrapperProvider;

  public ChatPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ChatContextWrapper> chatContextWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.chatContextWrapperProvider = chatContextWrapperProvider;
  }

  /**
   * Only stores the three providers; none of them is asked for a value until get() is called.
   */
  public static ChatPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ChatContextWrapper> chatContextWrapperProvider) {
    return new ChatPresenter_Factory(sessionProvider, taskSchedulerProvider, chatContextWrapperProvider);
  }

  /**
   * Builds a presenter from values the caller already holds, skipping the providers entirely.
   */
  public static ChatPresenter newChatPresenter(Session session, TaskScheduler taskScheduler,
      ChatContextWrapper chatContextWrapper) {
    return new ChatPresenter(session, taskScheduler, chatContextWrapper);
  }

  @Override
  public ChatPresenter get() {
    return new ChatPresenter(sessionProvider.get(), taskSchedulerProvider.get(), chatContextWrapperProvider.get());
  }
}
