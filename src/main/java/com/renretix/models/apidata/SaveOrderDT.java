/*
 * Pairs an order with user details as one JSON body under the keys order and user.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

public class SaveOrderDT {
    @SerializedName("order")
    public OrderDT order;

    @SerializedName("user")
    public UserDT user;
}
