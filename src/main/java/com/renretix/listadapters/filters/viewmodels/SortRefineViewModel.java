/*
 * A refine-list row for sorting. Besides the type, title and selected flag kept by
 * RefineViewModel, it holds the chosen SortingOption and a SortingOptionCallback.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.listadapters.callbacks.SortingOptionCallback;
import com.renretix.models.models.filter.shops.SortingOption;

public class SortRefineViewModel extends RefineViewModel {

    private final SortingOption selectedSortingOption;
    private final SortingOptionCallback callback;

    public SortRefineViewModel(RefineType type, String title, boolean selected, SortingOption selectedSortingOption, SortingOptionCallback callback) {
        super(type, title, selected);
        this.selectedSortingOption = selectedSortingOption;
        this.callback = callback;
    }
}
