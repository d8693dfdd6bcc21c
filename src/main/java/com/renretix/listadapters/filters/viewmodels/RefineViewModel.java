package com.renretix.listadapters.filters.viewmodels;

/**
 * A row of the refine list: its kind, its title and whether it is selected.
 */
public class RefineViewModel {

    public enum RefineType {
        SORT_DISCLAIMER_BUTTON, SWITCH, PAYMENT_DISCLAIMER_BUTTON
    }

    private final RefineType type;
    private final String title;
    private final boolean selected;

    public RefineViewModel(RefineType type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }
}
