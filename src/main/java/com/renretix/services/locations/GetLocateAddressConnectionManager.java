/*
 * Looks up the streets that match an address by unpacking a GetLocateAddressTask.RequestValues
 * into a LocationAddressInterface request and running it through the injected ConnectionManager.
 */
package com.renretix.services.locations;

import com.renretix.models.results.LocationAddressResult;
import com.renretix.presenters.common.GetLocateAddressTask;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

/**
 * The streets that match a typed address in a city.
 */
public class GetLocateAddressConnectionManager {

    private ConnectionManager<LocationAddressResult, LocationAddressInterface> connectionManager;

    public GetLocateAddressConnectionManager(ConnectionManager<LocationAddressResult, LocationAddressInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Country, city and address are read from requestValues and passed to getLocateAddress by
     * position, so their order must match its parameters; the callback and the returned Disposable
     * pass through executeService.
     */
    public Disposable invokeLocationAddress(GetLocateAddressTask.RequestValues requestValues, ConnectionCallback<LocationAddressResult> callback) {
        return connectionManager.executeService(
                connectionManager.createRequest(LocationAddressInterface.class)
                        .getLocateAddress(requestValues.getCountry(), requestValues.getCity(), requestValues.getAddress()),
                callback);
    }
}
