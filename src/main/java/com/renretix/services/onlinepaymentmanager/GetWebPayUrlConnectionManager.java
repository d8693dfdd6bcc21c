/*
 * Builds the payment-URL request from the GetWebPayUrlInterface proxy that the ConnectionManager
 * creates. It then hands the resulting Observable to the manager to run, and replies go to the
 * caller's ConnectionCallback.
 */
package com.renretix.services.onlinepaymentmanager;

import com.renretix.models.apidata.GetWebPayUrlDT;
import com.renretix.models.results.GetWebPayUrlResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class GetWebPayUrlConnectionManager {
    private ConnectionManager<GetWebPayUrlResult, GetWebPayUrlInterface> connectionManager;

    public GetWebPayUrlConnectionManager(ConnectionManager<GetWebPayUrlResult, GetWebPayUrlInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable getWebPayUrl(GetWebPayUrlDT body, ConnectionCallback<GetWebPayUrlResult> httpDataCallback) {

        GetWebPayUrlInterface getUrlWS = this.connectionManager.createRequest(GetWebPayUrlInterface.class);
        Observable<GetWebPayUrlResult> getWebPayUrlResultObservable = getUrlWS.getWebPayUrl(body);

        getUrlWS.getWebPayUrl(body);

        // executeService gets both the Observable and the callback, and its Disposable goes back
        // to the caller unchanged.
        return this.connectionManager.executeService(getWebPayUrlResultObservable, httpDataCallback);
    }
}
