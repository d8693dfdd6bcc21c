/*
 * Gson-filled holder for a shipping tax rate, read through getRate, which returns null when the
 * JSON has no rate.
 */
package com.renretix.models.models.shopping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingTax implements Serializable {

    @SerializedName("rate")
    private Double rate;

    public Double getRate() {
        return rate;
    }

}
