/*
 * Tracks offset-based paging for a shop menu's sections. A caller stores the total item count,
 * advances the page after each load and asks hasMorePages whether to request again. The state is a
 * 1-based next page number, a fixed page size of 20 and a tolerant flag.
 */
package com.renretix.shopdetail.api;

import com.renretix.services.restaurantmanager.interfaces.PagingManager;

import javax.inject.Inject;

public class ShopMenuPagingManager implements PagingManager {
    /**
     * Serves as the page size as well; setPageSize does nothing, so this value cannot change at
     * runtime.
     */
    private static final int MAX = 20;
    public static final int MAX_PRODUCTS = 12;

    /**
     * Starting at 1 makes the first request's offset (1-1)*20 = 0.
     */
    private int nextPageNumber = 1;
    private int total;
    private boolean tolerant;

    @Inject
    public ShopMenuPagingManager() {
        // NOP
    }

    @Override
    public int getCurrentPage() {
        return nextPageNumber - 1;
    }

    @Override
    public int getOffset() {
        // Example: after two increments nextPageNumber is 3, giving offset (3-1)*20 = 40.
        return (nextPageNumber - 1) * getPageSize();
    }

    @Override
    public int getPageSize() {
        return MAX;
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
        // With total 45, offsets 0, 20 and 40 report more pages and 60 does not; a total still at
        // 0 reports none.
        return getOffset() < total;
    }

    @Override
    public void incrementPageNumber() {
        nextPageNumber++;
    }

    @Override
    public boolean isShowingFirstPage() {
        // True only when nextPageNumber is 2, which gives offset 20.
        return getOffset() == MAX;
    }

    @Override
    public void resetPageNumber() {
        nextPageNumber = 1;
    }

    @Override
    public void setPageSize(int newPageSize) {
        // NOP
    }

    @Override
    public void setTolerant(boolean isTolerant) {
        tolerant = isTolerant;
    }

    @Override
    public void setTotalItems(int newTotal) {
        total = newTotal;
    }

    /**
     * Get max products when loading sections.
     *
     * @return int products that will be requested.
     */
    public int getMaxProducts() {
        return MAX_PRODUCTS;
    }
}
