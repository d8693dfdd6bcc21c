/*
 * Holds a swimlane reply: an info block, the swimlane list under "data", and the offset, count,
 * total and max numbers. Only info, the list and total have getters, and ShopListResult reads
 * these three to answer its swimlane queries.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.shop.Swimlane;

import java.util.List;

public class SwimlaneResult extends WSResult {

    @SerializedName("info")
    private SwimlaneResultInfo info;

    @SerializedName("offset")
    private int offset;

    @SerializedName("count")
    private int count;

    @SerializedName("total")
    private int total;

    @SerializedName("max")
    private int max;

    @SerializedName("data")
    private List<Swimlane> swimlanes;

    public SwimlaneResultInfo getInfo() {
        return info;
    }

    public List<Swimlane> getSwimlanes() {
        return swimlanes;
    }

    public int getTotal() {
        return total;
    }
}
