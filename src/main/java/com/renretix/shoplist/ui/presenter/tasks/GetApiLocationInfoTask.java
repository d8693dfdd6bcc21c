/*
 * Resolves the user's country and city from the coordinates held in the current state by calling a
 * location service, then writes the result into both the session and the current state. execute
 * stores the request values and callback in inherited fields, turns latitude and longitude into
 * strings, and hands a connection callback to the connection manager. On success the callback
 * checks that the response carries a country and a city, and that the country is one the session
 * lists as available. Only then are the country and city data copied in and onApiLocationSuccess
 * raised. A transport failure is reported as an error carrying this task itself.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.Session;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.ServerCitiesResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.locations.GetApiLocationInfoConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetApiLocationInfoTaskCallback;

import io.reactivex.disposables.Disposable;

public class GetApiLocationInfoTask extends RetriableTask<GetApiLocationInfoTask.RequestValues, GetApiLocationInfoTaskCallback> {

    /**
     * Obtained once from the provider in the constructor and reused by every execute call on this
     * instance.
     */
    private GetApiLocationInfoConnectionManager connectionManager;

    public GetApiLocationInfoTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getApiLocationInfoConnectionManager();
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

    /**
     * The helpers called from this callback read session and state from the inherited
     * requestValues field, so execute must assign it before the request is started.
     */
    private ConnectionCallback<ServerCitiesResult> getCitiesResultCallback(final GetApiLocationInfoTaskCallback callback) {
        return new ConnectionCallbackWrapper<ServerCitiesResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError exception) {
                // A transport failure maps to the API location error configuration and passes this
                // task along with it, rather than reaching onApiLocationError.
                callback.onError(ErrorDialogConfiguration.API_LOCATION_ERROR, GetApiLocationInfoTask.this);
            }

            @Override
            public void serviceDidSuccess(ServerCitiesResult citiesResult) {
                // Any one of these four checks sends the outcome to onApiLocationError even though
                // the server answered; for example, a country whose id has no entry in the
                // session's available countries is rejected despite a full response.
                if (citiesResult == null || citiesResult.getCountry() == null || citiesResult.getCity() == null ||
                        !platformHasServiceCountry(citiesResult.getCountry())) {
                    callback.onApiLocationError();
                } else {
                    // Country first, then city; both mutate the session and the current state, and
                    // success is signalled only after both have been written.
                    setCountryData(citiesResult);
                    setCityData(citiesResult);

                    callback.onApiLocationSuccess();
                }
            }
        };
    }

    /**
     * Looks up the country id in the session's available countries; a missing key or one mapped to
     * null both count as not served.
     */
    private boolean platformHasServiceCountry(Country country) {
        return requestValues.getSession()
                .getAvailableCountries()
                .get(country.getId()) != null;
    }

    private void setCityData(ServerCitiesResult citiesResult) {
        City responseCity = citiesResult.getCity();
        // The city's address name is filled with its own name, so later code reading the address
        // name sees the city name.
        responseCity.setAddressName(citiesResult.getCity()
                .getName());
        requestValues.getSession()
                .setSelectedCity(responseCity);
        requestValues.getCurrentState().setCity(responseCity);
    }

    private void setCountryData(ServerCitiesResult citiesResult) {
        Country responseCountry = citiesResult.getCountry();
        // Flattens the currency model into plain country fields: symbol, current rate value and
        // ISO code; the currency model and its current rate must be non-null here or this throws.
        responseCountry.setCurrency(responseCountry.getCurrencyModel()
                .getSymbol());
        responseCountry.setCurrencyRate(responseCountry.getCurrencyModel()
                .getCurrentRate()
                .getValue());
        responseCountry.setCurrencyIsoCode(responseCountry.getCurrencyModel()
                .getIsoCode());
        requestValues.getSession()
                .setSelectedCountry(responseCountry);
        requestValues.getCurrentState().setCountry(responseCountry);
    }

    @Override
    public Disposable execute(GetApiLocationInfoTask.RequestValues requestValues, final GetApiLocationInfoTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // String.valueOf gives the plain text form of the stored coordinates, which is what the
        // connection manager takes.
        String latitude = String.valueOf(requestValues.getCurrentState().getLatitude());
        String longitude = String.valueOf(requestValues.getCurrentState().getLongitude());

        return connectionManager.invokeApiLocation(latitude, longitude, getCitiesResultCallback(callback));
    }
}
