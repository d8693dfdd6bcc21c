/*
 * Requests the user's last orders for a point in two ways, both starting from getBaseObservable,
 * which builds a LastOrderInterface proxy through the injected ConnectionManager. getObservable
 * returns the request with schedulers applied so a caller can combine it with other requests.
 * invokeGetLastOrders gives the plain request and the callback to executeService.
 */
package com.renretix.services.repeatorder;

import com.renretix.models.results.GetLastOrdersResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LastOrderConnectionManager {

    private ConnectionManager<GetLastOrdersResult, LastOrderInterface> connectionManager;

    public LastOrderConnectionManager(ConnectionManager<GetLastOrdersResult, LastOrderInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    private Observable<GetLastOrdersResult> getBaseObservable(String latitude, String longitude) {
        return connectionManager.createRequest(LastOrderInterface.class).getLastOrders(latitude, longitude);
    }

    /**
     * For the parallel request with the orders in progress: io scheduler, results on the main thread.
     */
    public Observable<GetLastOrdersResult> getObservable(String latitude, String longitude) {
        // subscribeOn acts upstream wherever it sits in the chain, so the request runs on an io
        // thread while observeOn delivers results on the Android main thread.
        return getBaseObservable(latitude, longitude).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Disposable invokeGetLastOrders(String latitude, String longitude, ConnectionCallback<GetLastOrdersResult> callback) {
        return connectionManager.executeService(getBaseObservable(latitude, longitude), callback);
    }
}
