package com.renretix.listadapters.selectcity.viewmodel;

import com.renretix.models.models.location.Country;

/**
 * The country header at the top of the city list.
 */
public class CountryHeaderViewModel extends CityViewModel {

    private final Country country;

    public CountryHeaderViewModel(Country country) {
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
