/*
 * Builds UserNotificationPresenter instances for Dagger. On every call, get() asks both providers
 * for their current values and passes them to the presenter's constructor, so each get() yields a
 * new presenter. create only wraps the providers, and newUserNotificationPresenter builds one
 * directly from given values.
 */
package com.renretix.presenters.usernotification;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNotificationPresenter_Factory implements Factory<UserNotificationPresenter> {
    private final Provider<TaskScheduler> taskSchedulerProvider;

    private final Provider<Session> sessionProvider;

    public UserNotificationPresenter_Factory(
            Provider<TaskScheduler> taskSchedulerProvider,
            Provider<Session> sessionProvider) {
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public UserNotificationPresenter get() {
        // The arguments go scheduler first, then session, matching the presenter constructor.
        return newUserNotificationPresenter(taskSchedulerProvider.get(), sessionProvider.get());
    }

    public static UserNotificationPresenter_Factory create(
            Provider<TaskScheduler> taskSchedulerProvider,
            Provider<Session> sessionProvider) {
        return new UserNotificationPresenter_Factory(taskSchedulerProvider, sessionProvider);
    }

    public static UserNotificationPresenter newUserNotificationPresenter(TaskScheduler taskScheduler, Session session) {
        return new UserNotificationPresenter(taskScheduler, session);
    }
}
