package com.renretix.listadapters.items;

import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.stamps.Stamp;

/**
 * A row of the user's stamps list: either a section header (how many shops deliver, or don't) or a
 * shop with one of its stamp cards (active or expired).
 */
public class RestaurantUserStampsDataItem {

    private int count;
    private String separator;
    private boolean header;
    private Shop shop;
    private Stamp stamp;
    private Stamp.State state;

    public RestaurantUserStampsDataItem(int count, String separator, boolean header) {
        this.count = count;
        this.separator = separator;
        this.header = header;
    }

    public RestaurantUserStampsDataItem(Shop shop, Stamp stamp, Stamp.State state) {
        this.shop = shop;
        this.stamp = stamp;
        this.state = state;
    }

    public int getCount() {
        return count;
    }

    public String getSeparator() {
        return separator;
    }

    public boolean isHeader() {
        return header;
    }

    public Shop getShop() {
        return shop;
    }

    public Stamp getStamp() {
        return stamp;
    }

    public Stamp.State getState() {
        return state;
    }
}
