package com.renretix.activities.search.interfaces;

import android.content.Intent;

import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.StreetType;

/**
 * What SearchActivity hands to the content fragment it shows: the pickers' choices, results,
 * drawer actions and back presses.
 */
public interface SearchFragmentInteraction {

    void onSelectCountry(Country country);

    void onCountrySelected(Country country);

    void onSelectCity(Country country, City city);

    void onCitySelected(Country country, City city);

    void onAreaSelected(Country country, City city, Area area);

    void onStreetTypeSelected(StreetType streetType);

    void requestCountryAndCityForOptions();

    void searchForMyLocation();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();
}
