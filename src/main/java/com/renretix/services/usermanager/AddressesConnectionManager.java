/*
 * Loads the user's saved addresses for a country. invokeUserLocations creates an
 * AddressesInterface proxy via createRequest and calls getUserAddresses with countryId. It gives
 * that Observable and the callback to executeService and returns its Disposable.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.GetSavedAddressResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

public class AddressesConnectionManager {

    private ConnectionManager<GetSavedAddressResult, AddressesInterface> connectionManager;

    public AddressesConnectionManager(ConnectionManager<GetSavedAddressResult, AddressesInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable invokeUserLocations(long countryId, ConnectionCallback<GetSavedAddressResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(AddressesInterface.class)
                .getUserAddresses(countryId), callback);
    }
}
