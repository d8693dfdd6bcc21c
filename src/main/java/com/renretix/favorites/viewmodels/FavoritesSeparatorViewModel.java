/*
 * Carries the data for one separator row in the favorites list: a count and three flags, set once
 * in the constructor and read through getters. getViewType returns 2 for every separator.
 */
package com.renretix.favorites.viewmodels;

import com.renretix.baseui.deprecated.pager.PagedViewModel;

public class FavoritesSeparatorViewModel extends PagedViewModel {

    public FavoritesSeparatorViewModel(int quantity, boolean delivers, boolean onlyNotDelivers, boolean hasCoordinates) {
        this.quantity = quantity;
        this.delivers = delivers;
        this.onlyNotDelivers = onlyNotDelivers;
        this.hasCoordinates = hasCoordinates;
    }

    private int quantity;
    private boolean delivers;
    private boolean onlyNotDelivers;
    private boolean hasCoordinates;

    public int getQuantity() {
        return quantity;
    }

    public boolean isDelivers() {
        return delivers;
    }

    public boolean isHasCoordinates() {
        return hasCoordinates;
    }

    public boolean isOnlyNotDelivers() {
        return onlyNotDelivers;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
