package com.renretix.pizzapizzapromos;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PPizzaPromoPresenter through its constructor from a Session and a TaskScheduler.
 */
@SuppressWarnings("unchecked")
public final class PPizzaPromoPresenter_Factory implements Factory<PPizzaPromoPresenter> {
    private final Provider<Session> sessionProvider;
    private final Provider<TaskScheduler> taskSchedulerProvider;

    /**
     * Instantiates a new p pizza promo presenter_ factory.
     *
     * @param sessionProvider the session provider
     * @param taskSchedulerProvider the task scheduler provider
     */
    public PPizzaPromoPresenter_Factory(
        Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
    }

    @Override
    public PPizzaPromoPresenter get() {
        // Both providers are read on every call, so each get() constructs a new presenter. Nothing
        // is cached here.
        return newPPizzaPromoPresenter(
            sessionProvider.get(), taskSchedulerProvider.get());
    }

    /**
     * Creates a new instance of this factory.
     *
     * @param sessionProvider the session provider
     * @param taskSchedulerProvider the task scheduler provider
     * @return the p pizza promo presenter_ factory
     */
    public static PPizzaPromoPresenter_Factory create(
        Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider) {
        return new PPizzaPromoPresenter_Factory(sessionProvider, taskSchedulerProvider);
    }

    /**
     * New p pizza promo presenter.
     *
     * @param session the session
     * @param taskScheduler the task scheduler
     * @return the p pizza promo presenter
     */
    public static PPizzaPromoPresenter newPPizzaPromoPresenter(Session session,
        TaskScheduler taskScheduler) {
        // Argument order matches the presenter constructor: session first, then task scheduler.
        return new PPizzaPromoPresenter(session, taskScheduler);
    }
}
