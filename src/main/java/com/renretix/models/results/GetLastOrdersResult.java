/*
 * Response listing RepeatOrderBasicInfo entries read from the JSON key "orders".
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;

import java.util.ArrayList;

/**
 * Result of an ordering endpoint
 *
 */
public class GetLastOrdersResult extends WSResult {
    /**
     * No initializer, so the getter returns null rather than an empty list when "orders" is
     * missing.
     */
    @SerializedName("orders")
    ArrayList<RepeatOrderBasicInfo> repeatOrdersArray;

    public ArrayList<RepeatOrderBasicInfo> getRepeatOrdersArray()
    {
        return repeatOrdersArray;
    }

    public void setRepeatOrdersArray(ArrayList<RepeatOrderBasicInfo> repeatOrdersArray)
    {
        this.repeatOrdersArray = repeatOrdersArray;
    }
}
