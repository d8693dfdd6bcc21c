/*
 * Holds one City for the city picker and reports view type 2, the number matched to the city row.
 */
package com.renretix.listadapters.selectcity.viewmodel;

import com.renretix.models.models.location.City;

/**
 * One city of the list.
 */
public class CityItemViewModel extends CityViewModel {

    private final City city;

    public CityItemViewModel(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
