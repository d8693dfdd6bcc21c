package com.renretix.listadapters.selectarea.viewmodel;

/**
 * The index letter that opens a run of areas.
 */
public class IndexViewModel extends AreaViewModel {

    private final String index;

    public IndexViewModel(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
