/*
 * Dagger factory for GetWebPayUrlTask. It holds a Provider of ConnectionManagerProvider and calls
 * its get() each time a task is built, so every get() here returns a new task.
 */
package com.renretix.services.onlinepaymentmanager;

import com.renretix.services.core.connection.ConnectionManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebPayUrlTask_Factory implements Factory<GetWebPayUrlTask> {
    private final Provider<ConnectionManagerProvider> connectionManagerProvider;

    public GetWebPayUrlTask_Factory(Provider<ConnectionManagerProvider> connectionManagerProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public GetWebPayUrlTask get() {
        return new GetWebPayUrlTask(connectionManagerProvider.get());
    }

    public static GetWebPayUrlTask_Factory create(Provider<ConnectionManagerProvider> connectionManagerProvider) {
        return new GetWebPayUrlTask_Factory(connectionManagerProvider);
    }

    /**
     * Static path that builds a task from an already resolved ConnectionManagerProvider, with no
     * Provider involved.
     */
    public static GetWebPayUrlTask newGetWebPayUrlTask(ConnectionManagerProvider connectionManagerProvider) {
        return new GetWebPayUrlTask(connectionManagerProvider);
    }
}
