/*
 * Fetches the cities of a country and stores them in the session before reporting success. execute
 * records its request and callback, starts the call on the cities connection manager and returns
 * its Disposable so the caller can cancel it. On success the list is set on both the session's
 * available-countries entry and its selected country, then the same session object is returned
 * inside a ResponseValue. On failure only onErrorCities is called, with no error detail.
 */
package com.renretix.presenters.useraddresses;

import com.renretix.models.models.Session;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.results.GetCitiesResult;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.useraddresses.callbacks.UserAddressesCitiesTaskCallback;
import com.renretix.services.citymanager.CitiesConnectionManager;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UserAddressesCitiesTask extends Task<UserAddressesCitiesTask.RequestValues, UserAddressesCitiesTaskCallback> {

    public static class RequestValues extends Task.RequestValues {
        private Session session;
        /**
         * Id sent to the server; the result is stored under the session's own country id, not
         * under this value.
         */
        private Long countryId;

        public RequestValues(Session session, Long countryId) {
            this.session = session;
            this.countryId = countryId;
        }

    }

    public static class ResponseValue extends Task.ResponseValue {

        private Session session;

        public ResponseValue(Session session) {
            this.session = session;
        }

        public Session getSession() {
            return session;
        }
    }

    private CitiesConnectionManager connectionManager;

    public UserAddressesCitiesTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getCitiesConnectionManager();
    }

    @Override
    public Disposable execute(RequestValues requestValues, UserAddressesCitiesTaskCallback taskCallback) {
        this.requestValues = requestValues;
        this.callback = taskCallback;
        return connectionManager.invokeCities(requestValues.countryId, getCitiesCallback(requestValues.session, taskCallback));
    }

    private ConnectionCallback<GetCitiesResult> getCitiesCallback(Session requestSession, UserAddressesCitiesTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetCitiesResult>(callback) {

            @Override
            public void serviceDidSuccess(GetCitiesResult result) {
                // The session is changed before the callback fires, so the listener already sees
                // the new cities.
                onSuccessCities(requestSession, result.getCities());
                ResponseValue responseValue = new ResponseValue(requestSession);
                callback.onSuccessCities(responseValue);
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onErrorCities();
            }
        };
    }

    private Session onSuccessCities(Session session, ArrayList<City> cities) {
        // Looked up by the session's current country id; if that id has no entry, the lookup
        // yields null and setCities throws NullPointerException.
        Country mCountry = session.getAvailableCountries().get(session.returnCountryId());
        mCountry.setCities(cities);
        // Both the map entry and the selected country get the list, so either reference shows the
        // new cities even when they are different instances.
        session.getSelectedCountry().setCities(cities);
        return session;
    }
}
