/*
 * Tracks paging as a counter of the next page to fetch, starting at 1, and derives the offset, the
 * current page and the more-pages test from it. Callers read the offset for a request and then
 * call incrementPageNumber; resetPageNumber goes back to offset 0.
 */
package com.renretix.services.restaurantmanager.paging;

import java.io.Serializable;

import javax.inject.Inject;

public class PagingManager implements com.renretix.services.restaurantmanager.interfaces.PagingManager, Serializable {
    //--------------------------------------------------------------------------------------------
    // region Variables and Constants
    //--------------------------------------------------------------------------------------------

    private int nextPageNumber = 1;
    private int totalRestaurants = 0;
    private int pageSize = 50;
    private boolean tolerant;
    // endregion

    //--------------------------------------------------------------------------------------------
    // region Public Methods
    //--------------------------------------------------------------------------------------------

    @Inject
    public PagingManager(){}

    @Override
    public int getCurrentPage() {
        return nextPageNumber - 1;
    }

    @Override
    public int getOffset() {
        // With nextPageNumber 1 the offset is 0; after two increments with page size 50 it is
        // (3-1)*50 = 100.
        return (nextPageNumber - 1) * getPageSize();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public boolean getTolerant() {
        return tolerant;
    }

    @Override
    public int getTotalItems() {
        return totalRestaurants;
    }

    @Override
    public boolean hasMorePages() {
        // With 120 items and page size 50, offsets 0, 50 and 100 give true and 150 gives false;
        // until setTotalItems is called the total is 0, so this is false.
        return getOffset() < totalRestaurants;
    }

    @Override
    public void incrementPageNumber() {
        nextPageNumber++;
    }

    @Override
    public boolean isShowingFirstPage() {
        // True exactly when nextPageNumber is 2, which is one increment past the start, as long as
        // the page size is nonzero.
        return getOffset() == getPageSize();
    }

    @Override
    public void resetPageNumber() {
        nextPageNumber = 1;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setTolerant(boolean tolerant) {
        this.tolerant = tolerant;
    }

    @Override
    public void setTotalItems(int totalRestaurants) {
        this.totalRestaurants = totalRestaurants;
    }

    // endregion
}
