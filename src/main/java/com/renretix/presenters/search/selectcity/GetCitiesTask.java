/*
 * Fetches the cities of one country through CitiesConnectionManager, stores them on the matching
 * country held by the session, and reports them to a GetCitiesTaskCallback. execute keeps the
 * request and callback on the inherited task fields, starts the call with the country id and
 * returns its Disposable. On success the session is updated before the callback runs, so receivers
 * see a session that already holds the cities. Failures become a network error.
 */
package com.renretix.presenters.search.selectcity;

import com.renretix.models.models.Session;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.results.GetCitiesResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.search.callbacks.GetCitiesTaskCallback;
import com.renretix.services.citymanager.CitiesConnectionManager;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GetCitiesTask extends RetriableTask<GetCitiesTask.RequestValues, GetCitiesTaskCallback> {


    private CitiesConnectionManager connectionManager;

    public GetCitiesTask(ConnectionManagerProvider connectionManagerProvider){
        super();
        this.connectionManager = connectionManagerProvider.getCitiesConnectionManager();
    }

    @Override
    public Disposable execute(final RequestValues requestValues, final GetCitiesTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;
        // The session is read from the request's field and captured by the response callback.
        return connectionManager.invokeCities(requestValues.getCountry().getId(), getCitiesCallback(requestValues.session, callback));
    }

    private ConnectionCallback<GetCitiesResult> getCitiesCallback(final Session session, final GetCitiesTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetCitiesResult>(callback) {

            @Override
            public void serviceDidSuccess(GetCitiesResult result) {
                // This step and the ResponseValue below both read the task's requestValues field
                // when the response arrives. A later execute call on the same task therefore
                // changes which country they use.
                onSuccessCities(session, result.getCities());
                ResponseValue responseValue = new ResponseValue(requestValues.getCountry(), result.getCities());
                callback.onCitiesSuccess(responseValue);
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                // Error details are dropped, and this task is passed back as the Retriable.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GetCitiesTask.this);
            }
        };
    }

    private void onSuccessCities(Session session, ArrayList<City> cities) {
        // The requested country's id looks up the session's own Country instance. That instance
        // must be present, because setCities is called on the lookup result without a null check.
        Country country = (Country) session.getAvailableCountries().get(this.requestValues.getCountry().getId());
        country.setCities(cities);
    }


    /**
     * Request input: the session whose country is updated, and the country whose id is sent.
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

    /**
     * Carries the requested country along with its cities, so receivers do not need the request.
     */
    public static class ResponseValue extends Task.ResponseValue {

        private List<City> cities;
        private Country country;

        public ResponseValue(Country country, List<City> cities) {
            this.cities = cities;
            this.country = country;
        }

        public List<City> getCities() {
            return cities;
        }

        public Country getCountry() {
            return country;
        }
    }
}
