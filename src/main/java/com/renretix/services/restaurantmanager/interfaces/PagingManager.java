/*
 * Declares a paging contract: a page cursor gives each request's offset and size, a total-item
 * count decides whether more pages remain, and three fixed page sizes cover swimlanes, shop lists
 * and orders.
 */
package com.renretix.services.restaurantmanager.interfaces;

public interface PagingManager {

    int SWIMLANES_PAGE_SIZE = 10;
    int SHOP_LIST_PAGE_SIZE = 50;
    int ORDERS_PAGE_SIZE = 10;

    int getCurrentPage();

    int getOffset();

    int getPageSize();

    boolean getTolerant();

    int getTotalItems();

    boolean hasMorePages();

    void incrementPageNumber();

    boolean isShowingFirstPage();

    /**
     * Resets the page number to start getting results from the beginning.
     */
    void resetPageNumber();

    void setPageSize(int pageSize);

    void setTolerant(boolean tolerant);

    void setTotalItems(int totalRestaurants);
}
