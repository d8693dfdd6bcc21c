/*
 * Fetches one order status by code and logistic id through a shared ConnectionManager. The
 * OrderStatusInterface proxy from createRequest builds the Observable, and executeService runs it
 * and reports the outcome to the given callback, returning a Disposable the caller keeps.
 */
package com.renretix.services.orderstatus.detail;

import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.orderstatus.OrderStatusInterface;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OrderStatusGetByCodeLogisticConnectionManager {

    /**
     * Supplied by the constructor; its type arguments tie the result to OrderStatus and the
     * endpoint to OrderStatusInterface.
     */
    private ConnectionManager<OrderStatus, OrderStatusInterface> connectionManager;

    public OrderStatusGetByCodeLogisticConnectionManager(ConnectionManager<OrderStatus, OrderStatusInterface> connectionManager) {

        this.connectionManager = connectionManager;
    }

    public Disposable invokeGetOrderStatus(String code, long logisticId, ConnectionCallback<OrderStatus> callback) {

        Observable<OrderStatus> observable = connectionManager.createRequest(OrderStatusInterface.class).getOrderStatusByCodeLogistic(code, logisticId);

        return connectionManager.executeService(observable, callback);
    }
}
