package com.renretix.listadapters.selectcity.viewmodel;

/**
 * One row of the city picker. The view type picks the holder: 0 country header, 1 index letter,
 * 2 city.
 */
public abstract class CityViewModel {

    public abstract int getViewType();
}
