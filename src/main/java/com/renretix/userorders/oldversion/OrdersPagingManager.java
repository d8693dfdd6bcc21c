/*
 * Tracks offset paging with a fixed page size of 10: nextPageNumber starts at 1,
 * incrementPageNumber raises it, and the offset and current page derive from it.
 */
package com.renretix.userorders.oldversion;

import com.renretix.services.restaurantmanager.interfaces.PagingManager;

import javax.inject.Inject;

public class OrdersPagingManager implements PagingManager {

    private int nextPageNumber = 1;
    private int pageSize = 10;
    private int total;
    private boolean tolerant;

    @Inject
    public OrdersPagingManager() {
    }

    @Override
    public int getCurrentPage() {
        return nextPageNumber - 1;
    }

    @Override
    public int getOffset() {
        // Example: after two increments nextPageNumber is 3, so the offset is 2 * 10 = 20; with
        // total 25 hasMorePages is true, and after a third increment offset 30 makes it false.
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
        return total;
    }

    @Override
    public boolean hasMorePages() {
        return getOffset() < total;
    }

    @Override
    public void incrementPageNumber() {
        nextPageNumber++;
    }

    @Override
    public boolean isShowingFirstPage() {
        // True only when nextPageNumber is 2, one increment after a reset.
        return getOffset() ==  pageSize;
    }

    @Override
    public void resetPageNumber() {
        nextPageNumber = 1;
    }

    // The page size is fixed; requests to change it are ignored.
    @Override
    public void setPageSize(int size) {
    }

    @Override
    public void setTolerant(boolean tolerant) {
        this.tolerant = tolerant;
    }

    @Override
    public void setTotalItems(int total) {
        this.total = total;
    }
}
