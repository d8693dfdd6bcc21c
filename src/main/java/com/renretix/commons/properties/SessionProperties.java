/*
 * Reads the session's country and city, and stores a country received from the server.
 */
package com.renretix.commons.properties;

import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;

public interface SessionProperties {
    Long getCountryId();

    String getCountryName();

    String getCountryCode();

    City getCity();

    String getCityName();

    void saveCountry(Country serverCountry);
}
