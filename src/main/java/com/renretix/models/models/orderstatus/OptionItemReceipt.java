package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chosen option of a receipt item's option group, shown as "quantity x name".
 */
public class OptionItemReceipt implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("quantity")
    @Expose
    private Long quantity;

    public String getName() {
        return name;
    }

    public Long getQuantity() {
        return quantity;
    }
}
