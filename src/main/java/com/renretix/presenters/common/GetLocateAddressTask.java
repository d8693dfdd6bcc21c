/*
 * Geocodes a free-text address for a country and city, and reports whether zero, one or several
 * matching streets came back. execute stores the request and callback, then passes the request to
 * the locate-address connection manager with a wrapper callback. On success the wrapper blanks
 * missing door numbers, capitalises street names, fills missing numbers from the typed address and
 * picks the callback method by result count. On failure it maps the error to an
 * unparseable-address or a network error dialog. The request must be stored before the call
 * because the wrapper and getRequestDoor read it when the response arrives.
 */
package com.renretix.presenters.common;

import com.google.common.base.Strings;
import com.renretix.models.models.location.Street;
import com.renretix.models.results.LocationAddressResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.callback.GetLocateAddressTaskCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.locations.GetLocateAddressConnectionManager;
import com.renretix.utils.StringFormatter;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gets the street in an specific location (by geo-coding)
 */
public class GetLocateAddressTask extends RetriableTask<GetLocateAddressTask.RequestValues, GetLocateAddressTaskCallback> {
    private GetLocateAddressConnectionManager connectionManager;

    public GetLocateAddressTask(final ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getLocateAddressConnectionManager();
    }

    public static class RequestValues extends com.renretix.presenters.base.Task.RequestValues {
        private String country;
        private String city;
        private String address;

        public RequestValues(String country, String city, String address) {
            this.country = country;
            this.city = city;
            this.address = address;
        }

        /**
         * Joins street and number with one space, so "Main St" and "12" give "Main St 12", which
         * the door-number pattern can split again.
         */
        public RequestValues(String country, String city, String street, String number) {
            this.country = country;
            this.city = city;
            this.address = street + " " + number;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }

    public static class ResponseValue extends com.renretix.presenters.base.Task.ResponseValue {
        private Street street;
        private List<Street> streets;
        private String enteredStreet;

        public ResponseValue(String enteredStreet) {
            this.enteredStreet = enteredStreet;
        }

        public String getEnteredNumber() {
            // Greedy name, whitespace, digits, then optional whitespace and trailing text. "Calle
            // Mayor 12 B" yields "12". "Street 5 10" yields "10" because the first group
            // backtracks only as far as the last number. Input with no space-separated number
            // yields "".
            Pattern p = Pattern.compile("(.*)\\s(\\d+)(\\s(.*))?");
            Matcher m = p.matcher(this.enteredStreet);
            if (m.matches()) {
                return m.group(2);
            } else {
                return "";
            }
        }

        public String getEnteredStreet() {
            return enteredStreet;
        }

        /**
         * Uses the same pattern as getEnteredNumber, so "Calle Mayor 12 B" gives "Calle Mayor".
         * Without a number the whole entered text is returned, not an empty string.
         */
        public String getEnteredStreetName() {
            Pattern p = Pattern.compile("(.*)\\s(\\d+)(\\s(.*))?");
            Matcher m = p.matcher(this.enteredStreet);
            if (m.matches()) {
                return m.group(1);
            } else {
                return this.enteredStreet;
            }
        }

        public Street getStreet() {
            return street;
        }

        public List<Street> getStreets() {
            return streets;
        }

        public ResponseValue(String enteredStreet, Street street) {
            this.enteredStreet = enteredStreet;
            this.street = street;
        }

        public ResponseValue(String enteredStreet, List<Street> streets) {
            this.enteredStreet = enteredStreet;
            this.streets = streets;
        }
    }

    /**
     * Mutates the result's Street objects in place. After this step a number of null, empty or "0"
     * is always "", which notHasDoorNumber still treats as missing.
     */
    private void setAddressesDoorNumber(List<Street> streets) {
        for (Street street : streets) {
            if (Strings.isNullOrEmpty(street.getNumber()) || street.getNumber().equals("0")) {
                street.setNumber("");
            }
        }
    }

    private boolean notHasDoorNumber(Street street){
        return Strings.isNullOrEmpty(street.getNumber()) || street.getNumber().equals("0");
    }

    public Disposable execute(final RequestValues requestValues, final GetLocateAddressTaskCallback getLocateAddressTaskCallback) {
        this.requestValues = requestValues;
        this.callback = getLocateAddressTaskCallback;
        return connectionManager.invokeLocationAddress(requestValues, getCallbackWrapper(getLocateAddressTaskCallback));
    }

    private ConnectionCallbackWrapper<LocationAddressResult> getCallbackWrapper(final GetLocateAddressTaskCallback callback){
        return new ConnectionCallbackWrapper<LocationAddressResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError error) {
                // Compares the exact message text. Any other failure is shown as a network error.
                if (error.getErrorMessage().equals("UNPARSEABLE_ADDRESS")) {
                    callback.onError(ErrorDialogConfiguration.UNPARSEABLE_ADDRESS, GetLocateAddressTask.this);
                } else {
                    callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GetLocateAddressTask.this);
                }
            }

            @Override
            public void serviceDidSuccess(LocationAddressResult locationAddressResult) {
                // A null result or a null street list is reported like an empty list, as a
                // zero-address outcome carrying the typed address.
                if (locationAddressResult == null || locationAddressResult.getStreets() == null){
                    callback.onLocateZeroAddressSuccess(new ResponseValue(requestValues.getAddress()));
                    return;
                }
                setAddressesDoorNumber(locationAddressResult.getStreets());
                // The list size alone selects the callback. With one street, that street is
                // passed. With two or more, the whole mutated list is passed.
                switch (locationAddressResult.getStreets().size()) {
                    case 0:
                        callback.onLocateZeroAddressSuccess(new ResponseValue(requestValues.getAddress()));
                        break;
                    case 1:
                        final Street street = locationAddressResult.getStreets().get(0);
                        capitalizeStreet(street);
                        callback.onLocateAddressSuccess(new ResponseValue(requestValues.getAddress(), street));
                        break;
                    default:
                        List<Street> streets = locationAddressResult.getStreets();
                        capitalizeStreet(streets);
                        callback.onLocateMultipleAddressSuccess(new ResponseValue(requestValues.getAddress(), streets));
                        break;
                }
            }
        };
    }

    private void capitalizeStreet(List<Street> streets) {
        for (Street street : streets) {
            capitalizeStreet(street);
        }
    }

    /**
     * Streets with a null or empty name are left untouched, including a blank number. For a named
     * street, a missing number is filled from the typed address. For example, request "Main St 12"
     * and result number "0" become "" and then "12".
     */
    private void capitalizeStreet(Street street) {
        if (!Strings.isNullOrEmpty(street.getName())) {
            street.setName(StringFormatter.capitalizeAllText(street.getName()));
            if (notHasDoorNumber(street)) {
                street.setNumber(getRequestDoor());
            }
        }
    }

    /**
     * Reads the stored request, so it only works after execute has set requestValues. Returns ""
     * when the typed address has no number.
     */
    private String getRequestDoor() {
        Pattern p = Pattern.compile("(.*)\\s(\\d+)(\\s(.*))?");
        Matcher m = p.matcher(this.requestValues.getAddress());
        if (m.matches()) {
            return m.group(2);
        } else {
            return "";
        }
    }
}
