/*
 * Fetches the cities of a country by building a GetCitiesInterface request and handing its
 * Observable, with the caller's callback, to executeService.
 */
package com.renretix.services.citymanager;

import com.renretix.models.results.GetCitiesResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.countrymanager.GetCitiesInterface;

import io.reactivex.disposables.Disposable;

/**
 * The cities of a country.
 */
public class CitiesConnectionManager {

    private ConnectionManager<GetCitiesResult, GetCitiesInterface> connectionManager;

    public CitiesConnectionManager(ConnectionManager<GetCitiesResult, GetCitiesInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Uses getCitiesObservable rather than the Call-returning getCities because executeService
     * takes an Observable; the Disposable goes back to the caller.
     */
    public Disposable invokeCities(long countryId, ConnectionCallback<GetCitiesResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(GetCitiesInterface.class).getCitiesObservable(countryId), callback);
    }
}
