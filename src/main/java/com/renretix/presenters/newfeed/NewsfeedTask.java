/*
 * Fetches the newsfeed categories for one country and hands them to a NewsfeedTaskCallback. The
 * constructor takes the newsfeed connection manager from the provider. execute records the request
 * and the callback, then passes the country id and an adapter built by onGetInvokeNewsfeed to that
 * manager. The adapter turns a successful result into its category data, and turns a failure into
 * a network-error report that carries this task.
 */
package com.renretix.presenters.newfeed;

import com.renretix.models.results.NewsfeedCategoryResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.newsfeed.NewsfeedConnectionManager;

import io.reactivex.disposables.Disposable;

public class NewsfeedTask extends RetriableTask<NewsfeedTask.RequestValue, NewsfeedTaskCallback> {

    /**
     * Handle of the request most recently started by execute; each call replaces it.
     */
    private Disposable disposable;
    private NewsfeedConnectionManager connectionManager;

    public NewsfeedTask(ConnectionManagerProvider connectionManagerProvider) {
        connectionManager = connectionManagerProvider.getNewsfeedManager();
    }

    public static class RequestValue extends Task.RequestValues {

        private long countryId;

        public RequestValue(long countryId) {
            this.countryId = countryId;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        NewsfeedCategoryResult result;

        public ResponseValue(NewsfeedCategoryResult result) {
            this.result = result;
        }

        public NewsfeedCategoryResult getResult() {
            return result;
        }
    }

    /**
     * Builds the adapter that the connection manager calls back. Success forwards only getData()
     * of the result, not the whole result. Failure ignores the ConnectionError details and always
     * reports NETWORK_ERROR together with this task. The unavailable case reports nothing to the
     * callback.
     */
    public ConnectionCallback<NewsfeedCategoryResult> onGetInvokeNewsfeed(final NewsfeedTaskCallback callback) {
        return new ConnectionCallback<NewsfeedCategoryResult>() {
            @Override
            public void serviceDidSuccess(NewsfeedCategoryResult result) {
                ResponseValue responseValue = new ResponseValue(result);
                callback.onLoadNewsfeedCategory(responseValue.getResult().getData());
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, NewsfeedTask.this);
            }

            @Override
            public void serviceUnavailable() {
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValues, NewsfeedTaskCallback callback) {
        // The request and callback are stored on the inherited fields before the request starts,
        // so they are already set when either callback method runs.
        this.requestValues = requestValues;
        this.callback = callback;
        // The country id is the only value taken from the request.
        disposable = connectionManager.invokeGetNewsfeedCategory(requestValues.countryId, onGetInvokeNewsfeed(callback));
        return disposable;
    }

}
