/*
 * Combines a shop list reply with a swimlane reply, plus verticals and search info. The list
 * getters delegate to the nested SearchRestaurantsResult and return 0, null or a fresh empty list
 * when the "list" object is missing. The swimlane getters read from the nested SwimlaneResult, and
 * only the count among them falls back to 0.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.shopping.shop.Swimlane;

import java.util.ArrayList;
import java.util.List;

public class ShopListResult extends WSResult {

    /**
     * Parsed with the same mapping as a standalone search reply, so the keys "total", "data",
     * "info" and "filters" apply inside the "list" object.
     */
    @SerializedName("list")
    private SearchRestaurantsResult list;

    @SerializedName("swimlanes")
    private SwimlaneResult swimlanes;

    @SerializedName("verticals")
    private List<SimpleVertical> verticals;

    @SerializedName("info")
    private SearchInfo info;

    public SearchInfo getInfo() {
        return info;
    }

    public int getListNumberOfRestaurantsInvolvedInQuery() {
        return list != null ? list.getNumberOfRestaurantsInvolvedInQuery() : 0;
    }

    public RestaurantAvailableSearchFilters getListRestaurantAvailableSearchFilters() {
        return list != null ? list.getRestaurantAvailableSearchFilters() : null;
    }

    /**
     * A new list per call when list is absent, so changes made to it are not kept.
     */
    public ArrayList<Shop> getListShops() {
        return list != null ? list.getShops() : new ArrayList<Shop>();
    }

    public SwimlaneResultInfo getSwimlaneInfo() {
        return swimlanes.getInfo();
    }

    public List<Swimlane> getSwimlanes() {
        return swimlanes.getSwimlanes();
    }

    public int getSwimlanesNumberOfRestaurantsInvolvedInQuery() {
        // Counts only the swimlane total; the list block's total is read through
        // getListNumberOfRestaurantsInvolvedInQuery.
        return swimlanes != null ? swimlanes.getTotal() : 0;
    }

    public List<SimpleVertical> getVerticals() {
        return verticals;
    }

}
