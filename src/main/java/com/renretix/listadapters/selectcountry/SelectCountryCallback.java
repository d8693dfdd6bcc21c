package com.renretix.listadapters.selectcountry;

import com.renretix.models.models.location.Country;

/**
 * Told when a country row of the list is clicked.
 */
public interface SelectCountryCallback {

    void onSelectCountryClick(Country country);
}
