/*
 * Declares the calls a search screen's host offers to its parts: setting the title, locking or
 * unlocking the drawer, loading the menu, and moving through country, city, area and street-type
 * selection. Each goto method receives the selections made so far, and all but the street-type one
 * take an isHome flag.
 */
package com.renretix.activities.search.interfaces;

import androidx.annotation.StringRes;

import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.StreetType;

import java.util.List;

public interface SearchActivityInteraction {

    void changeActivityTitle(@StringRes String title);

    void lockDrawer();

    void unlockDrawer();

    void loadMenu();

    //------------------------------SELECT COUNTRY
    void gotoSelectCountry(Country country, boolean isHome);

    void onSelectCountry(Country country);

    void onCitySelected(Country country, City city);

    void gotoSelectCity(Country country, City city, boolean isHome);

    void removeCountryIfNecessary();

    void gotoSelectArea(Country country, City city, Area area, boolean isHome);

    void gotoSelectStreetType(List<StreetType> streetTypes, StreetType selected);

}
