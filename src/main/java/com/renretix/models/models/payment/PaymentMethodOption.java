/*
 * Gson fills the four private fields by reflection from the name, image, index and type keys.
 * There are no setters, so the values are fixed once parsed.
 */
package com.renretix.models.models.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option (card brand) of an online payment method.
 */
public class PaymentMethodOption implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * A primitive int, so a response without an index key leaves it at 0.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }
}
