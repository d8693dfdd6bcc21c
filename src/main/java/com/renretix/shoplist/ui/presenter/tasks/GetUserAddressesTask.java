/*
 * Loads the user's saved addresses for the current country and writes them into the caller's
 * CurrentState and Session before signalling success. execute stores the request values and
 * callback, then asks the addresses connection manager for locations using the current state's
 * country id. The response callback copies the same address list into both objects and runs
 * AddressUtilities.nearFoundAddress with the current latitude and longitude. Failures call
 * onAddressesFail with no error detail, and this task extends plain Task rather than
 * RetriableTask.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.location_flows.utils.AddressUtilities;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.GetSavedAddressResult;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.usermanager.AddressesConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetUserAddressesTaskCallback;

import io.reactivex.disposables.Disposable;

public class GetUserAddressesTask extends Task<GetUserAddressesTask.RequestValues, GetUserAddressesTaskCallback> {

    private AddressesConnectionManager connectionManager;

    public GetUserAddressesTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getAddressesConnectionManager();
    }

    private ConnectionCallback<GetSavedAddressResult> getLocationsCallback(final GetUserAddressesTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetSavedAddressResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                callback.onAddressesFail();
            }

            @Override
            public void serviceDidSuccess(final GetSavedAddressResult responseObject) {
                // Both setters receive the same list returned by the response, and
                // nearFoundAddress runs only after both, so it is called with the session and
                // state already holding the new addresses.
                requestValues.getCurrentState().setAddresses(responseObject.getAddress());
                requestValues.getSession().setMyLocations(responseObject.getAddress());

                AddressUtilities.nearFoundAddress(requestValues.getSession(),
                        requestValues.getCurrentState(),
                        requestValues.getCurrentState().getLatitude(),
                        requestValues.getCurrentState().getLongitude()
                );

                // Success is signalled only after the state, the session and the nearby-address
                // step have all been updated.
                callback.onAddressesSuccess();
            }
        };
    }

    @Override
    public Disposable execute(GetUserAddressesTask.RequestValues requestValues,
            GetUserAddressesTaskCallback callback) {

        this.requestValues = requestValues;
        this.callback = callback;

        // The current state must have a non-null country, otherwise getId throws here before any
        // request is sent.
        return connectionManager.invokeUserLocations(
                requestValues.getCurrentState().getCountry().getId(),
                getLocationsCallback(callback)
        );
    }

    public static class RequestValues extends Task.RequestValues {

        private CurrentState currentState;
        private Session session;

        public RequestValues(CurrentState currentState, Session session) {
            this.currentState = currentState;
            this.session = session;
        }

        public CurrentState getCurrentState() {
            return currentState;
        }

        public Session getSession() {
            return session;
        }
    }
}
