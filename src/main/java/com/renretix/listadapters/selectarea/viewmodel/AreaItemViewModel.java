/*
 * Holds one Area for the area picker and reports view type 2, the number that selects the area
 * row.
 */
package com.renretix.listadapters.selectarea.viewmodel;

import com.renretix.models.models.location.Area;

/**
 * One area of the list.
 */
public class AreaItemViewModel extends AreaViewModel {

    private final Area area;

    public AreaItemViewModel(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
