/*
 * Fetches the user's saved addresses for one country and stores them on the session. execute
 * records the request values and callback, then asks the addresses connection manager for
 * locations by country id, handing it a wrapped callback. On a success that carries a non-null
 * address list, the list is written to the session taken from the stored request values, then
 * onAddressesSuccess fires. A null list and a service failure both end in onAddressesFail. The
 * returned Disposable comes straight from the connection manager, so the caller can cancel the
 * request through it.
 */
package com.renretix.presenters.search;

import com.renretix.models.models.Session;
import com.renretix.models.models.location.Country;
import com.renretix.models.results.GetSavedAddressResult;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.search.callbacks.GetUserAddressesTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.usermanager.AddressesConnectionManager;

import io.reactivex.disposables.Disposable;

public class GetUserAddressesTask extends Task<GetUserAddressesTask.RequestValues, GetUserAddressesTaskCallback> {
    private AddressesConnectionManager connectionManager;

    public GetUserAddressesTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getAddressesConnectionManager();
    }

    /**
     * Builds the connection callback; the success branch reads the task's requestValues field
     * rather than a parameter, so execute must set that field before the request is started.
     */
    private ConnectionCallback<GetSavedAddressResult> getLocationsCallback(final GetUserAddressesTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetSavedAddressResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError errorResponse) {
                callback.onAddressesFail();
            }

            @Override
            public void serviceDidSuccess(GetSavedAddressResult result) {
                // A successful response without an address list is reported the same way as a
                // network failure, and the session is left untouched.
                if (result.getAddress() == null) {
                    callback.onAddressesFail();
                } else {
                    requestValues.getSession().setMyLocations(result.getAddress());
                    callback.onAddressesSuccess();
                }
            }
        };
    }

    @Override
    public Disposable execute(RequestValues requestValues, GetUserAddressesTaskCallback taskCallback) {
        // Both fields are stored before the request starts because the success handler later reads
        // the session from requestValues.
        this.requestValues = requestValues;
        this.callback = taskCallback;

        return connectionManager.invokeUserLocations(requestValues.getCountry().getId(),
                getLocationsCallback(taskCallback));
    }


    /**
     * Pairs the session that receives the addresses with the country whose id scopes the request.
     */
    public static class RequestValues extends Task.RequestValues {

        private Session session;
        private Country country;

        public RequestValues(Session session, Country country) {
            this.session = session;
            this.country = country;
        }

        public Country getCountry() {
            return country;
        }

        public Session getSession() {
            return session;
        }
    }
}
