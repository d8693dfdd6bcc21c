/*
 * Builds GetRestaurantTask objects for Dagger injection. create stores two providers, and each
 * get() call asks them for a connection manager provider and a schedule manager and passes both to
 * newGetRestaurantTask, which calls the constructor directly. The factory keeps the providers
 * rather than their values, so every get() asks them again, and whether it receives fresh or
 * shared instances depends on how they are bound.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.managers.RestaurantHoursAndScheduleManager;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRestaurantTask_Factory implements Factory<GetRestaurantTask> {
    private final Provider<ConnectionManagerProvider> connectionManagerProvider;

    private final Provider<RestaurantHoursAndScheduleManager> scheduleManagerProvider;

    public GetRestaurantTask_Factory(Provider<ConnectionManagerProvider> connectionManagerProvider,
            Provider<RestaurantHoursAndScheduleManager> scheduleManagerProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
    }

    @Override
    public GetRestaurantTask get() {
        return newGetRestaurantTask(connectionManagerProvider.get(), scheduleManagerProvider.get());
    }

    public static GetRestaurantTask_Factory create(
            Provider<ConnectionManagerProvider> connectionManagerProvider,
            Provider<RestaurantHoursAndScheduleManager> scheduleManagerProvider) {
        return new GetRestaurantTask_Factory(connectionManagerProvider, scheduleManagerProvider);
    }

    /**
     * Static route that builds the task from ready dependencies without going through any
     * provider.
     */
    public static GetRestaurantTask newGetRestaurantTask(ConnectionManagerProvider connectionManagerProvider,
            RestaurantHoursAndScheduleManager scheduleManager) {
        return new GetRestaurantTask(connectionManagerProvider, scheduleManager);
    }
}
