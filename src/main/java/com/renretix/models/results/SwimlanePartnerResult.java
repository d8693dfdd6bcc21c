/*
 * Carries shops read from the "items" key together with the offset, count, total and max numbers
 * from the same JSON object; each field has a getter and none has a setter, so the values are the
 * ones Gson parsed.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Shop;

import java.util.List;

public class SwimlanePartnerResult extends WSResult {

    @SerializedName("offset")
    private int offset;

    @SerializedName("count")
    private int count;

    @SerializedName("total")
    private int total;

    @SerializedName("max")
    private int max;

    /**
     * No default list, so this is null when the reply has no "items" key.
     */
    @SerializedName("items")
    private List<Shop> shops;

    public int getCount() {
        return count;
    }

    public int getMax() {
        return max;
    }

    public int getOffset() {
        return offset;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public int getTotal() {
        return total;
    }
}
