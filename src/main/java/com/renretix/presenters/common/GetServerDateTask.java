/*
 * Asks the server for its current time for one country and passes the time string on. execute
 * stores the request and callback, then calls the server-date connection manager with the country
 * id and a wrapper callback. Every failure, whatever its kind, ends in one no-argument fail
 * callback, and no error dialog configuration is chosen.
 */
package com.renretix.presenters.common;

import com.renretix.models.results.GetDateResult;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.callback.GetServerDateTaskCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.countrymanager.ServerDateConnectionManager;

import io.reactivex.disposables.Disposable;

public class GetServerDateTask extends Task<GetServerDateTask.RequestValues, GetServerDateTaskCallback> {
    private ServerDateConnectionManager connectionManager;

    public GetServerDateTask(final ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getServerDateConnectionManager();
    }

    private ConnectionCallbackWrapper<GetDateResult> getConnectionCallbackWrapper(final GetServerDateTaskCallback callback){
        return new ConnectionCallbackWrapper<GetDateResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError error) {
                // The ConnectionError is dropped, so the receiver cannot tell one kind of failure
                // from another.
                callback.onServerDateFail();
            }

            @Override
            public void serviceDidSuccess(GetDateResult getDateResult) {
                // The time string is passed exactly as the service returned it. No parsing or
                // formatting happens here.
                callback.onServerDateSuccess(new GetServerDateTask.ResponseValue(getDateResult.getTime()));
            }
        };
    }

    @Override
    public Disposable execute(final GetServerDateTask.RequestValues requestValues, final GetServerDateTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.executeServerDate(requestValues.getCountryId(), getConnectionCallbackWrapper(callback));
    }

    public static class RequestValues extends Task.RequestValues {
        /**
         * A primitive long, so a country id is always present and never null.
         */
        private long countryId;

        public RequestValues(long countryId) {
            this.countryId = countryId;
        }

        public long getCountryId() {
            return countryId;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        private String time;

        public ResponseValue(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }
    }
}
