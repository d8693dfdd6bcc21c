/*
 * Fetches the user's saved addresses for a country and passes them on through a callback. execute
 * stores its request and callback, starts the call on the addresses connection manager and returns
 * its Disposable for cancellation. On success the result's address list is wrapped in a
 * ResponseValue and sent to onSuccessLocations; on failure onErrorLocations is called without the
 * error. Unlike the cities task, nothing is written into the session, so the receiver decides
 * where the list goes.
 */
package com.renretix.presenters.useraddresses;

import com.renretix.models.models.location.Address;
import com.renretix.models.results.GetSavedAddressResult;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.useraddresses.callbacks.UserAddressesLocationsTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.usermanager.AddressesConnectionManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserAddressesLocationsTask extends Task<UserAddressesLocationsTask.RequestValues, UserAddressesLocationsTaskCallback> {

    public static class RequestValues extends Task.RequestValues {
        /**
         * Country whose saved addresses are requested; it is passed to invokeUserLocations as is.
         */
        private Long countryId;

        public RequestValues(Long countryId) {
            this.countryId = countryId;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        private List<Address> addresses;

        /**
         * The list is kept as given; UserAddressesPresenter copies it into a new ArrayList before
         * putting it in the session.
         */
        public ResponseValue(List<Address> locationsJanaList) {
            this.addresses = locationsJanaList;
        }

        public List<Address> getAddresses() {
            return addresses;
        }
    }

    private AddressesConnectionManager connectionManager;

    public UserAddressesLocationsTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getAddressesConnectionManager();
    }

    @Override
    public Disposable execute(RequestValues requestValues, UserAddressesLocationsTaskCallback taskCallback) {
        this.requestValues = requestValues;
        this.callback = taskCallback;

        return connectionManager.invokeUserLocations(requestValues.countryId,
            getLocationsCallback(taskCallback));
    }

    private ConnectionCallback<GetSavedAddressResult> getLocationsCallback(UserAddressesLocationsTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetSavedAddressResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onErrorLocations();
            }

            @Override
            public void serviceDidSuccess(GetSavedAddressResult result) {
                ResponseValue responseValue = new ResponseValue(result.getAddress());
                callback.onSuccessLocations(responseValue);
            }
        };
    }

}
