/*
 * Loads a city's areas by building a GetAreasByCityIDInterface request through the injected
 * ConnectionManager and running it with executeService.
 */
package com.renretix.services.citymanager;

import com.renretix.models.results.GetAreasByCityIDResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

/**
 * The areas of a city; withRestaurants asks only for areas that shops deliver to.
 */
public class GetAreasConnectionManager {

    private ConnectionManager<GetAreasByCityIDResult, GetAreasByCityIDInterface> connectionManager;

    public GetAreasConnectionManager(ConnectionManager<GetAreasByCityIDResult, GetAreasByCityIDInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Passes cityId and withRestaurants straight to getAreas and hands the callback to
     * executeService; the caller keeps the returned Disposable.
     */
    public Disposable invokeAreas(long cityId, boolean withRestaurants, ConnectionCallback<GetAreasByCityIDResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(GetAreasByCityIDInterface.class).getAreas(cityId, withRestaurants), callback);
    }
}
