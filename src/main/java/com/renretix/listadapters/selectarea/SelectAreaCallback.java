package com.renretix.listadapters.selectarea;

import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;

/**
 * Taps on the area picker's rows: an area, or the city header.
 */
public interface SelectAreaCallback {

    void onAreaClick(Area area);

    void onHeaderClick(City city);
}
