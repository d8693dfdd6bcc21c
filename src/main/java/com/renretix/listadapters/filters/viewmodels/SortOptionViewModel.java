/*
 * Wraps one SortingOption as a row of the sorting list; SortingOptionConverter builds these after
 * it sets each option's selected flag.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.models.models.filter.shops.SortingOption;

/**
 * One sorting option of the refine screen.
 */
public class SortOptionViewModel {

    private final SortingOption sortingOption;

    public SortOptionViewModel(SortingOption sortingOption) {
        this.sortingOption = sortingOption;
    }

    public SortingOption getSortingOption() {
        return sortingOption;
    }
}
