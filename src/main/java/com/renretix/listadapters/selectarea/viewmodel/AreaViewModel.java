package com.renretix.listadapters.selectarea.viewmodel;

/**
 * One row of the area picker. The view type picks the holder: 0 city header, 1 index letter, 2 area.
 */
public abstract class AreaViewModel {

    public abstract int getViewType();
}
