/*
 * Loads a customer's in-progress orders in two ways that build the same getOrderStatusList
 * request. One returns an Observable that the caller subscribes to itself. The other hands the
 * request to the shared ConnectionManager, which runs it and reports to a callback.
 */
package com.renretix.services.orderstatus.inprogress;

import com.renretix.models.results.OrderInProgressResponse;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.orderstatus.OrderStatusInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderInProgressGetConnectionManager {

    private ConnectionManager<OrderInProgressResponse, OrderStatusInterface> connectionManager;

    public OrderInProgressGetConnectionManager(ConnectionManager<OrderInProgressResponse, OrderStatusInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * subscribeOn moves the subscription, and so the request, onto the io scheduler, while
     * observeOn delivers results on the Android main thread. Nothing here subscribes, so the
     * caller must.
     */
    public Observable<OrderInProgressResponse> getObservable(long customerID){
        return connectionManager.createRequest(OrderStatusInterface.class).getOrderStatusList(customerID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    /**
     * Unlike getObservable, no schedulers are applied here, so threading is left to
     * executeService.
     */
    public Disposable invokeGetOrderStatusInProgress(final long customerId, final ConnectionCallback<OrderInProgressResponse> connectionCallback){
        final Observable<OrderInProgressResponse> observable = connectionManager.createRequest(OrderStatusInterface.class).getOrderStatusList(customerId);
        return connectionManager.executeService(observable, connectionCallback);
    }
}
