/*
 * Keeps the most recent sort option, filter text, filter count and searched word as mutable
 * fields, so one instance can carry these values from one call to the next. The @Inject
 * constructor lets Dagger build it. Every read and write goes through plain getters and setters
 * that do no checks.
 */
package com.renretix.gtmtracking.shoplist;

import com.renretix.models.models.filter.shops.SortingOption;

import javax.inject.Inject;

/**
 * Holds the shop list tracker state and data
 */
public class ShopListTrackerState {

    /**
     * Starts as null until a sort is recorded, so callers reading it must handle null.
     */
    private SortingOption lastSortSelected = null;
    private int lastSearchFilterQuantity = 0;
    /**
     * Starts as an empty string rather than null, as searchedWord below does.
     */
    private String lastFiltersSelected = "";
    private String searchedWord = "";

    @Inject
    public ShopListTrackerState() {
    }

    public String getLastFiltersSelected() {
        return lastFiltersSelected;
    }

    public int getLastSearchFilterQuantity() {
        return lastSearchFilterQuantity;
    }

    public SortingOption getLastSortSelected() {
        return lastSortSelected;
    }

    public String getSearchedWord() {
        return searchedWord;
    }

    public void setLastFiltersSelected(String lastFiltersSelected) {
        this.lastFiltersSelected = lastFiltersSelected;
    }

    public void setLastSearchFilterQuantity(int lastSearchFilterQuantity) {
        this.lastSearchFilterQuantity = lastSearchFilterQuantity;
    }

    public void setLastSortSelected(SortingOption lastSortSelected) {
        this.lastSortSelected = lastSortSelected;
    }

    public void setSearchedWord(String searchedWord) {
        this.searchedWord = searchedWord;
    }
}
