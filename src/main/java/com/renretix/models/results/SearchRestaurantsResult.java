/*
 * Holds a restaurant search reply: the matching shops, a total count, a search info block and the
 * filters the server offers. Accessors that read through info fall back to defaults when the reply
 * has no info block, so callers need no null checks for the area id or the flags.
 */
package com.renretix.models.results;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.InfoFlag;
import com.renretix.models.models.shopping.shop.SearchInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchRestaurantsResult extends WSResult {

    @SerializedName("total")
    private int total;

    /**
     * Starts as an empty list so getShops returns a list when the reply has no "data" key; the
     * initializer runs because the class has an implicit no-argument constructor that Gson uses.
     */
    @SerializedName("data")
    private ArrayList<Shop> shops = new ArrayList<>();

    @SerializedName("info")
    private SearchInfo info;

    @SerializedName("filters")
    private RestaurantAvailableSearchFilters restaurantAvailableSearchFilters;

    /**
     * Returns 0 when the reply had no info block, otherwise the area id held in info.
     */
    public int getAreaId() {
        if (info != null) {
            return info.getAreaId();
        } else {
            return 0;
        }
    }

    @Nullable
    public SearchInfo getInfo() {
        return info;
    }

    public List<InfoFlag> getInfoFlags() {
        // The fallback is a new list on each call, so adding to it changes nothing stored in this
        // result.
        return info != null ? info.getFlags() : new ArrayList<InfoFlag>();
    }

    public int getNumberOfRestaurantsInvolvedInQuery() {
        return total;
    }

    public RestaurantAvailableSearchFilters getRestaurantAvailableSearchFilters() {
        return restaurantAvailableSearchFilters;
    }

    public ArrayList<Shop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<Shop> shops) {
        this.shops = shops;
    }

    @Override
    public String toString() {
        return "GetRestaurantsResult [shops=" + shops + ", info" + info + "]";
    }
}
