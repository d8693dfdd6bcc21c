/*
 * Requests the shops of a group. invokeGroup reads point, country, includePaymentMethods and link
 * from the GroupsRequestDataModel and calls getGroups on a RestaurantGroupInterface proxy. It
 * hands the Observable and callback to executeService.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.GetRestaurantGroupsResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.shoplist.ui.presenter.datamodel.GroupsRequestDataModel;

import io.reactivex.disposables.Disposable;

public class RestaurantGroupConnection {

    private ConnectionManager<GetRestaurantGroupsResult, RestaurantGroupInterface> connectionManager;

    public RestaurantGroupConnection(ConnectionManager<GetRestaurantGroupsResult, RestaurantGroupInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable invokeGroup(GroupsRequestDataModel model, ConnectionCallback<GetRestaurantGroupsResult> callback) {
        // The arguments are positional, so their order must match getGroups: point, country,
        // includePaymentMethods, link.
        return connectionManager.executeService(connectionManager.createRequest(RestaurantGroupInterface.class)
                .getGroups(model.point, model.country, model.includePaymentMethods, model.link), callback);
    }
}
