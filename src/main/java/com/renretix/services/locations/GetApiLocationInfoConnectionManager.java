/*
 * Resolves the location info for a point by building a GetApiLocationInfoInterface request and
 * passing it, with the callback, to executeService.
 */
package com.renretix.services.locations;

import com.renretix.models.results.ServerCitiesResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

public class GetApiLocationInfoConnectionManager {

    private ConnectionManager<ServerCitiesResult, GetApiLocationInfoInterface> connectionManager;

    public GetApiLocationInfoConnectionManager(ConnectionManager<ServerCitiesResult, GetApiLocationInfoInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Latitude and longitude arrive as strings and are forwarded unchanged as the lat and lng
     * query values.
     */
    public Disposable invokeApiLocation(String latitude, String longitude, ConnectionCallback<ServerCitiesResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(GetApiLocationInfoInterface.class)
                .getServerLocation(latitude, longitude), callback);
    }
}
