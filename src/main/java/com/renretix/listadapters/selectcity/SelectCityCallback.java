package com.renretix.listadapters.selectcity;

import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;

/**
 * Taps on the city picker's rows: a city, or the country header.
 */
public interface SelectCityCallback {

    void onCityClick(City city);

    void onHeaderClick(Country country);
}
