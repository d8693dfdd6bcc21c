/*
 * Use-case task that asks the server for a payment URL. execute stores the callback and request
 * values, then passes the body to GetWebPayUrlConnectionManager with this task as the
 * ConnectionCallback, so replies arrive on the service methods below.
 */
package com.renretix.services.onlinepaymentmanager;

import com.renretix.models.apidata.GetWebPayUrlDT;
import com.renretix.models.results.GetWebPayUrlResult;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks.WebPayUrlCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetWebPayUrlTask extends Task<GetWebPayUrlTask.RequestValues, WebPayUrlCallback> implements ConnectionCallback<GetWebPayUrlResult> {

    private GetWebPayUrlConnectionManager connectionManager;
    private WebPayUrlCallback callback;

    @Inject
    public GetWebPayUrlTask(ConnectionManagerProvider connectionManagerProvider) {
        // The connection manager is taken from the injected provider once, at construction.
        this.connectionManager = connectionManagerProvider.getWebPayUrConnectionManager();
    }

    @Override

    public Disposable execute(RequestValues requestValues, WebPayUrlCallback callback) {
        // Must be set before the request starts, because serviceDidFail reads it; each execute
        // replaces the previous callback.
        this.callback = callback;
        this.requestValues = requestValues;
        return connectionManager.getWebPayUrl(requestValues.body, this);
    }

    @Override
    public void serviceUnavailable() {
    }

    @Override
    public void serviceDidSuccess(GetWebPayUrlResult result) {

    }

    @Override
    public void serviceDidFail(ConnectionError error) {
        // Every connection error maps to onWebPayUrlError, and the ConnectionError itself is not
        // passed on.
        callback.onWebPayUrlError();
    }

    public static class RequestValues extends Task.RequestValues {

        public GetWebPayUrlDT body;

        public RequestValues(GetWebPayUrlDT body) {
            this.body = body;
        }
    }
}
