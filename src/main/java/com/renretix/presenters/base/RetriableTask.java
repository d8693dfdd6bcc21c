package com.renretix.presenters.base;

import com.renretix.presenters.BaseErrorCallback;

/**
 * A task that is its own retry handle: retry tells a retriable callback (onPreRetry), then runs the last request
 * again with the same callback.
 */
public abstract class RetriableTask<Q extends Task.RequestValues, P extends Task.TaskCallback> extends Task<Q, P>
        implements Retriable {

    @Override
    public void retry() {
        if (callback instanceof RetriableTaskCallback) {
            ((RetriableTaskCallback) callback).onPreRetry();
        }
        execute(requestValues, callback);
    }

    /**
     * Callback of a retriable task: an error comes with the task itself as the retry handle.
     */
    public interface RetriableTaskCallback extends TaskCallback, BaseErrorCallback {

        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable);

        void onPreRetry();
    }
}
