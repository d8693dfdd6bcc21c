/*
 * Builds ReviewsPresenter objects for dependency injection from three providers: session, task
 * scheduler and review context wrapper. get() pulls one value from each provider and passes them
 * to the presenter constructor in that order, so each call returns a new presenter.
 * newReviewsPresenter does the same with values the caller already holds, and create is a static
 * shortcut for the constructor.
 */
package com.renretix.shopdetail.reviews;

import com.renretix.models.models.Session;
import com.renretix.reviewtracking.ReviewContextWrapper;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
    private final Provider<Session> sessionProvider;

    private final Provider<TaskScheduler> taskSchedulerProvider;

    private final Provider<ReviewContextWrapper> reviewContextWrapperProvider;

    public ReviewsPresenter_Factory(Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
            Provider<ReviewContextWrapper> reviewContextWrapperProvider) {
        this.sessionProvider = sessionProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.reviewContextWrapperProvider = reviewContextWrapperProvider;
    }

    public static ReviewsPresenter_Factory create(Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
            Provider<ReviewContextWrapper> reviewContextWrapperProvider) {
        return new ReviewsPresenter_Factory(sessionProvider, taskSchedulerProvider, reviewContextWrapperProvider);
    }

    public static ReviewsPresenter newReviewsPresenter(Session session, TaskScheduler taskScheduler,
            ReviewContextWrapper reviewContextWrapper) {
        return new ReviewsPresenter(session, taskScheduler, reviewContextWrapper);
    }

    @Override
    public ReviewsPresenter get() {
        // Nothing is cached here, so two calls to get() yield two separate presenters.
        return new ReviewsPresenter(sessionProvider.get(), taskSchedulerProvider.get(), reviewContextWrapperProvider.get());
    }
}
