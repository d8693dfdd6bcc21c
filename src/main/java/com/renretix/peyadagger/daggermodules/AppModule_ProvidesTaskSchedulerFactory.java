/*
 * Supplies a TaskScheduler by delegating to AppModule.provideTaskScheduler. get() takes no
 * provider arguments and calls the module anew on every request; whether the same scheduler comes
 * back depends on the module method.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTaskSchedulerFactory implements Factory<TaskScheduler> {
    private final AppModule module;

    public AppModule_ProvidesTaskSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesTaskSchedulerFactory create(AppModule module) {
        return new AppModule_ProvidesTaskSchedulerFactory(module);
    }

    /**
     * Static form of the lookup; a null return is rejected with a NullPointerException.
     */
    public static TaskScheduler proxyProvidesTaskScheduler(AppModule instance) {
        TaskScheduler object = instance.provideTaskScheduler();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public TaskScheduler get() {
        return proxyProvidesTaskScheduler(module);
    }
}
