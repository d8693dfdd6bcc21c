/*
 * Decides whether and how to open the address validation map, passing country, city and whatever
 * location data the caller has to NavigationCommandI.gotoValidationMap. Only the Address overload
 * can skip the map: it calls proceedWithoutMap when the address has valid coordinates and its city
 * needs no further check. The other overloads always navigate, differing in whether they pass an
 * area, a street list or a suggestion. The request id overload also preloads a map tracking event
 * before navigating.
 */
package com.renretix.activities.search;

import android.app.Activity;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.location.MapTrackingManager;
import com.renretix.location_flows.utils.AddressUtilities;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.utils.CityUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ValidationMapManager {

    private NavigationCommandI navigationUtils;
    private MapTrackingManager mapTrackingManager;

    public ValidationMapManager(NavigationCommandI navigationUtils, MapTrackingManager mapTrackingManager) {
        this.navigationUtils = navigationUtils;
        this.mapTrackingManager = mapTrackingManager;
    }

    /**
     * Example: valid coordinates, city found with isOddCity true, address validated but with no
     * point, so the map opens with the matched city, not passedCity; a city not found or not odd
     * leads to proceedWithoutMap.
     */
    public void mustShowMap(Activity passedActivity, ValidateAddressCallback callback, Country country, City passedCity, Address address, MapTrackingOrigin mapTrackingOrigin) {
        if (!AddressUtilities.checkValidCoordinates(address)) {
            navigationUtils.gotoValidationMap(passedActivity, country, passedCity, address, mapTrackingOrigin);
        } else {
            // Matches the address's city name against the country's cities; null when none
            // matches.
            City addressCity = CityUtils.getCityFromAddress(country.getCities(), address.getCityName());
            if (addressCity != null && addressCity.isOddCity() && (!address.isValidated() || !address.hasPoint())) {
                navigationUtils.gotoValidationMap(passedActivity, country, addressCity, address, mapTrackingOrigin);
            } else {
                callback.proceedWithoutMap(address);
            }
        }
    }

    public void mustShowMap(Activity passedActivity, Area passedArea, City passedCity, Country country, MapTrackingOrigin mapTrackingOrigin) {
        navigationUtils.gotoValidationMap(passedActivity, country, passedCity, passedArea, null, mapTrackingOrigin);
    }

    public void mustShowMap(Activity passedActivity, Country country, City passedCity, Street passedStreet, MapTrackingOrigin mapTrackingOrigin) {
        // Delegates with a null area.
        mustShowMap(passedActivity, country, passedCity, null, passedStreet, mapTrackingOrigin);
    }

    public void mustShowMap(Activity passedActivity, Country country, City passedCity, Area passedArea, Street passedStreet, MapTrackingOrigin mapTrackingOrigin) {
        // The single street is wrapped in a one-element list for the list-taking navigation call.
        ArrayList<Street> streets = new ArrayList<>();
        streets.add(passedStreet);
        navigationUtils.gotoValidationMap(passedActivity, country, passedCity, passedArea, streets, mapTrackingOrigin);
    }

    public void mustShowMap(Activity passedActivity, Country country, City passedCity, List<Street> passedStreets, String requestId, MapTrackingOrigin mapTrackingOrigin) {
        // The tracking event is registered under requestId before navigation; the streets are then
        // copied into a new ArrayList for the call.
        mapTrackingManager.preLoadMapLoadedEvent(requestId);

        navigationUtils.gotoValidationMap(passedActivity, country, passedCity, new ArrayList<Street>(passedStreets), mapTrackingOrigin);
    }

    public void mustShowMap(Activity passedActivity, Country country, City passedCity, String suggestion, MapTrackingOrigin mapTrackingOrigin) {
        navigationUtils.gotoValidationMap(passedActivity, country, passedCity, suggestion, mapTrackingOrigin);
    }

    public void mustShowMap(Activity passedActivity, Country country, City passedCity, Area passedArea, MapTrackingOrigin mapTrackingOrigin) {
        // An area with neither a point nor lat/lng opens the map with an empty street list.
        // Otherwise the area is passed with its country and city.
        if (!passedArea.hasPoint() && !passedArea.hasLatLng()) {
            navigationUtils.gotoValidationMap(passedActivity, country, passedCity, new ArrayList<Street>(), mapTrackingOrigin);
        } else {
            navigationUtils.gotoValidationMap(passedActivity, country, passedCity, passedArea, null, mapTrackingOrigin);
        }
    }

    public interface ValidateAddressCallback {
        void proceedWithoutMap(Address selectedAddress);
    }
}
