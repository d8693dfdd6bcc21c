package com.renretix.listadapters.selectarea.viewmodel;

import com.renretix.models.models.location.City;

/**
 * The city header at the top of the area list.
 */
public class CityHeaderViewModel extends AreaViewModel {

    private final City city;

    public CityHeaderViewModel(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
