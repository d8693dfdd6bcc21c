/*
 * Loads one shop either by numeric id or by link, both through a GetRestaurantInterface proxy from
 * createRequest. The chosen Observable goes with the callback to executeService, and its
 * Disposable is returned. point and paymentMethods pass unchanged into the point and
 * includePaymentMethods query parameters.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.GetRestaurantResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

public class GetRestaurantConnectionManager {

    private ConnectionManager<GetRestaurantResult, GetRestaurantInterface> connectionManager;

    public GetRestaurantConnectionManager(ConnectionManager<GetRestaurantResult, GetRestaurantInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable getRestaurantById(long restaurantId, String point, String paymentMethods, ConnectionCallback<GetRestaurantResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(GetRestaurantInterface.class)
                .getRestaurantById(restaurantId, point, paymentMethods), callback);
    }

    /**
     * The link goes to restaurants/byLink as a query parameter, so Retrofit encodes it as a query
     * value rather than as a path segment.
     */
    public Disposable getRestauantByLink(String link, String point, String paymentMethods, ConnectionCallback<GetRestaurantResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(GetRestaurantInterface.class)
                .getRestaurantByLink(link, point, paymentMethods), callback);
    }
}
