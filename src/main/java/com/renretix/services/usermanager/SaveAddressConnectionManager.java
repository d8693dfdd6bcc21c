/*
 * Both methods build a SaveAddressInterface proxy via createRequest and pass the request and
 * callback to executeService. invokeSaveAddress sends the whole AddressDT, while
 * invokeUpdateAddress targets the id from its getAddressID.
 */
package com.renretix.services.usermanager;

import com.renretix.models.apidata.AddressDT;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.disposables.Disposable;

/**
 * Creates a saved address, or updates the one with the model's id.
 */
public class SaveAddressConnectionManager {

    private ConnectionManager<SaveAddressResult, SaveAddressInterface> connectionManager;

    public SaveAddressConnectionManager(ConnectionManager<SaveAddressResult, SaveAddressInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable invokeSaveAddress(AddressDT address, ConnectionCallback<SaveAddressResult> callback) {
        return connectionManager.executeService(connectionManager.createRequest(SaveAddressInterface.class).saveAddress(address), callback);
    }

    public Disposable invokeUpdateAddress(AddressDT address, ConnectionCallback<SaveAddressResult> callback) {
        // The id is read from the address itself. Retrofit refuses a null path value, so an
        // address with no id cannot be updated here.
        return connectionManager.executeService(connectionManager.createRequest(SaveAddressInterface.class).updateAddress(address.getAddressID(), address), callback);
    }
}
