/*
 * Fetches one order status by order id and vertical. createRequest yields an OrderStatusInterface
 * proxy whose getOrderStatus builds the Observable, and executeService runs it and delivers the
 * OrderStatus or an error to the callback.
 */
package com.renretix.services.orderstatus.detail;

import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.orderstatus.OrderStatusInterface;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OrderStatusGetConnectionManager {

    private ConnectionManager<OrderStatus, OrderStatusInterface> connectionManager;

    public OrderStatusGetConnectionManager(ConnectionManager<OrderStatus, OrderStatusInterface> connectionManager){
        this.connectionManager = connectionManager;
    }

    /**
     * Both ids are passed through unchanged, and the Disposable comes straight from
     * executeService.
     */
    public Disposable invokeGetOrderStatus(final long orderId, final long vertical, final ConnectionCallback<OrderStatus> connectionCallback){
        final Observable<OrderStatus> observable = connectionManager.createRequest(OrderStatusInterface.class).getOrderStatus(orderId, vertical);
        return connectionManager.executeService(observable, connectionCallback);
    }
}
