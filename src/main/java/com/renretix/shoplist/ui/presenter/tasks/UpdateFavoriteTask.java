/*
 * Sends one favourite add or remove for a shop and returns the request's Disposable. The task
 * keeps its request values and callback, then wraps the callback so that any failure becomes a
 * network-error dialog configuration, with the task itself as the thing to retry. Success triggers
 * no call.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.results.UpdateFavoriteResult;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.shopdetail.api.UpdateFavoriteConnectionManager;

import io.reactivex.disposables.Disposable;

/**
 * Adds a shop to the user's favourites or removes it; only a failure is reported (to callbacks that can retry).
 */
public class UpdateFavoriteTask extends RetriableTask<UpdateFavoriteTask.RequestValues, Task.TaskCallback> {

    public static class RequestValues extends Task.RequestValues {

        /**
         * These fields are private, yet execute reads them, because Java lets the enclosing class
         * reach a nested class's private members.
         */
        private final long shopId;
        private final boolean favorite;

        public RequestValues(long shopId, boolean favorite) {
            this.shopId = shopId;
            this.favorite = favorite;
        }
    }

    private final UpdateFavoriteConnectionManager connectionManager;

    public UpdateFavoriteTask(ConnectionManagerProvider connectionManagerProvider) {
        // The connection manager is taken from the provider once and reused by every execute call.
        this.connectionManager = connectionManagerProvider.getUpdateFavoriteConnectionManager();
    }

    @Override
    public Disposable execute(RequestValues requestValues, final Task.TaskCallback callback) {
        // Both are stored before the request starts, so they are in place by the time the task
        // hands itself to onError.
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.invokeUpdateFavorite(requestValues.shopId, requestValues.favorite,
                new ConnectionCallbackWrapper<UpdateFavoriteResult>((BaseErrorCallback) callback) {
                    @Override
                    public void serviceDidFail(ConnectionError exception) {
                        // Whatever the ConnectionError, a retriable callback gets NETWORK_ERROR,
                        // and any other callback hears nothing from this override.
                        if (callback instanceof RetriableTask.RetriableTaskCallback) {
                            ((RetriableTask.RetriableTaskCallback) callback).onError(ErrorDialogConfiguration.NETWORK_ERROR, UpdateFavoriteTask.this);
                        }
                    }

                    @Override
                    public void serviceDidSuccess(UpdateFavoriteResult result) {
                    }
                });
    }
}
